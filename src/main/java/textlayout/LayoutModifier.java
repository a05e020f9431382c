package textlayout;

import android.text.StaticLayout;

/**
 * An interface that allows another object to modify a text layout operation.
 */
public interface LayoutModifier {
    /**
     * Applies the modifier's contents to a static layout builder.
     *
     * @param builder The builder to apply to.
     */
    void apply(StaticLayout.Builder builder);
}

package textlayout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * A builder for text layout instances.
 */
public final class TextLayoutBuilder {

    /** The default hyphenation frequency used. */
    public static final int DEFAULT_HYPHENATION = StaticLayout.HYPHENATION_FREQUENCY_NORMAL;

    /** The text paint to use. */
    public final TextPaint paint;
    /** The text to build a layout for. */
    public CharSequence text;
    /** The text alignment to use. */
    public Layout.Alignment alignment;
    /** The truncation point for the text. */
    public TextUtils.TruncateAt ellipsize;
    /** A layout modifier. */
    public LayoutModifier modifier;
    /** The desired text width in pixels. */
    public final int width;
    /** The text start index, inclusive. */
    public int start;
    /** The text end index, exclusive. */
    public int end;
    /** The line space addition. */
    public float spacingAdd;
    /** The line space multiplier. */
    public float spacingMult;
    /** The maximum number of lines in the layout. */
    public int maxLines;
    /** Whether to show extra font padding. */
    public boolean includePad;
    /** The hyphenation frequency to use. */
    public int hyphenationFrequency;
    /** Whether to instruct the layout to be right-to-left; false by default. */
    public boolean rtl;

    /**
     * Creates a new text layout builder instance.
     *
     * @param charSequence The text.
     * @param textPaint The paint to use.
     * @param width The desired layout width in pixels.
     */
    public TextLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int width) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = width;
        this.start = 0;
        // End is fixed from the text given here, so replacing text later leaves it stale; build()
        // clamps it.
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        // Integer.MAX_VALUE means no line cap, and being above 1 it also enables hyphenation.
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenationFrequency = DEFAULT_HYPHENATION;
        this.includePad = true;
        this.ellipsize = null;
    }

    /**
     * Creates a new builder.
     *
     * @param charSequence The text.
     * @param textPaint The paint to use.
     * @param width The layout width in pixels.
     *
     * @return The builder instance.
     */
    public static TextLayoutBuilder obtain(CharSequence charSequence, TextPaint textPaint, int width) {
        return new TextLayoutBuilder(charSequence, textPaint, width);
    }

    /**
     * Builds the text layout according to the parameters specified.
     *
     * @return The built {@link StaticLayout} instance.
     */
    public StaticLayout build() {
        // A null text becomes an empty sequence, so the layout always gets a non-null sequence.
        if (text == null) {
            text = "";
        }

        // Negative widths become 0 for both the single-line shortening and the layout.
        final int avail = Math.max(0, width);
        CharSequence textSeq = this.text;

        // With exactly one line the text is shortened to fit avail first, so it can end up shorter
        // than end.
        if (maxLines == 1)
            textSeq = TextUtils.ellipsize(textSeq, paint, avail, ellipsize);

        int availLen = textSeq.length();
        // Clamp end to the possibly shortened text; a 40-char text cut to 12 turns end 40 into 12.
        end = Math.min(availLen, end);

        // This writes the alignment field itself, so the forced ALIGN_OPPOSITE stays for later
        // build() calls.
        if (rtl && maxLines == 1) alignment = Layout.Alignment.ALIGN_OPPOSITE;

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textSeq, start, end, paint, avail);
        builder.setAlignment(alignment);
        builder.setIncludePad(includePad);
        // Direction is always set explicitly and never inferred from the text.
        builder.setTextDirection(
                rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

        if (ellipsize != null)
            builder.setEllipsize(ellipsize);

        builder.setMaxLines(maxLines);

        // Line spacing is only passed when it differs from the defaults 0 and 1.
        if (spacingAdd != 0 || spacingMult != 1) {
            builder.setLineSpacing(spacingAdd, spacingMult);
        }

        // Hyphenation is only applied to multi-line layouts; a single line skips it.
        if (maxLines > 1) {
            builder.setHyphenationFrequency(hyphenationFrequency);
        }

        // The modifier runs last, so it can override any setting made above.
        if (modifier != null) {
            modifier.apply(builder);
        }

        return builder.build();
    }

    /**
     * Sets the text alignment.
     *
     * @param align The alignment type.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setAlignment(Layout.Alignment align) {
        alignment = align;
        return this;
    }

    /**
     * Sets the ellipsize mode.
     *
     * @param ellipsize The truncation point.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    /**
     * Sets the hyphenation frequency to use.
     *
     * @param frequency The hyphenation frequency.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setHyphenationFrequency(int frequency) {
        hyphenationFrequency = frequency;
        return this;
    }

    /**
     * Sets whether to pad the text layout with the font spacing intervals.
     *
     * @param includePad Whether to include padding.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    /**
     * Sets whether the layout should be right-to-left.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setRtl(boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    /**
     * Sets the line spacing values for the layout.
     *
     * @param spacingAdd The line spacing addition.
     * @param spacingMult The line spacing multiplier.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setLineSpacing(float spacingAdd, float spacingMult) {
        this.spacingAdd = spacingAdd;
        this.spacingMult = spacingMult;
        return this;
    }

    /**
     * Sets the maximum number of lines that should be included in the text layout.
     *
     * @param maxLines The maximum number of lines to build.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * Specify a layout modifier to apply to the built text layout.
     *
     * @param layoutModifier The modifier; can be {@code null}.
     *
     * @return The builder instance.
     */
    public TextLayoutBuilder setModifier(LayoutModifier layoutModifier) {
        modifier = layoutModifier;
        return this;
    }

    /**
     * An exception that is thrown in the action of a failed build.
     */
    public static abstract class BuildException extends Exception {}
}

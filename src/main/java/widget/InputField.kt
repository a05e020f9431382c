/*
 * Single-line input with no border that draws the caller's placeholder under the text while the
 * value is empty.
 */
package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** 无边框单行输入框：内容为空时显示占位提示 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    placeholder: @Composable () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // Value and change handler pass straight through, so the caller owns the state; if
    // onValueChange does not update value, typing shows nothing.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        decorationBox = { field ->
            Box {
                // The placeholder is drawn first, so the field's text and cursor sit above it in
                // the Box; it goes away as soon as the value is non-empty.
                if (value.isEmpty()) placeholder()
                field()
            }
        },
    )
}

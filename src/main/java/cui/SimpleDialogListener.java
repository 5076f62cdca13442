/*
 * A DialogListener subclass that adds nothing, usable wherever a DialogListener is.
 */
package cui;

public class SimpleDialogListener extends DialogListener {
}

// Stand-in for the androidx data binding runtime: the component interface (the app has no binding adapters).
package androidx.databinding;

/** The binding component handed to bindings; empty, as the app declares no binding adapters. */
public interface DataBindingComponent {
}

// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime is not served on Maven
// Central). Written from this app's callers: the component handed through to generated bindings; it holds no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}

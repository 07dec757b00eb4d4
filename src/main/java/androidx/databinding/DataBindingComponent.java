package androidx.databinding;

/**
 * Empty, since no binding adapter here is an instance method.
 */
public interface DataBindingComponent {
}

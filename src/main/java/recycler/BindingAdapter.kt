package recycler

/** The same adapter as [adapter.BindingAdapter], under the name the format dialog imports. */
typealias BindingAdapter<T, VB> = adapter.BindingAdapter<T, VB>

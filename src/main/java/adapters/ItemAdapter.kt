package adapters

/** The same adapter as [adapter.BindingAdapter], under the name the file list imports. */
typealias ItemAdapter<T, VB> = adapter.BindingAdapter<T, VB>

package app.adapter

/** The same adapter as [adapter.BindingAdapter], under the name the home screen imports. */
typealias ItemAdapter<T, VB> = adapter.BindingAdapter<T, VB>

package base

/** The same class as [app.base.BaseListFragment], under the name some screens import. */
typealias BaseListFragment<VB, L> = app.base.BaseListFragment<VB, L>

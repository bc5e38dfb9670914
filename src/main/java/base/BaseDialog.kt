package base

/** The same class as [BaseDialogFragment], under the name some dialogs import. */
typealias BaseDialog<VB, C> = BaseDialogFragment<VB, C>

package app.ui.dialog

/** What a format row's click handler (OpenDialogClickListener) reaches: the dialog the row is in. */
class FormatSelectionHost(@JvmField val dialog: FormatSelectionDialog)

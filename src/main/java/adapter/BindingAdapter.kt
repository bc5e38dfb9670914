package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over [items]: each row's binding is made by [inflater] and filled by
 * [binder] with the item and its position.
 */
open class BindingAdapter<T, VB : ViewBinding>(
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    val binder: (VB, T, Int) -> Unit = { _, _, _ -> }
) : RecyclerView.Adapter<BindingAdapter.Holder<VB>>() {
    val items: MutableList<T> = ArrayList()

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /** Replaces the items and redraws every row. */
    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        Holder(inflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) = binder(holder.binding, items[position], position)

    override fun getItemCount(): Int = items.size
}

/*
 * Holds the fixed sort menu: nine DropDownMenuData entries, each pairing a label, a subtitle, an
 * icon and one SortOrder value.
 */
package app.home;

import kotlin.collections.CollectionsKt;

import devs.noise_reducer.audio_video.R;

import converter.DropDownMenuData;

import java.util.List;

public final class SortOptions {
    public static final SortOptions INSTANCE = new SortOptions();
    /**
     * Every SortOrder constant appears exactly once, and Default maps to ID_DESC. Ascending
     * entries use the down-arrow icon and descending ones the up-arrow icon. The menu follows this
     * list's order, not the enum order: Size, then Title, then the two date options.
     */
    public static final List<DropDownMenuData<SortOrder>> OPTIONS = CollectionsKt.listOf(new DropDownMenuData[]{new DropDownMenuData<>("Default", "Default Sort Order", R.drawable.ic_reset, SortOrder.ID_DESC), new DropDownMenuData<>("Size", "Ascending", R.drawable.ic_arrow_down, SortOrder.SIZE_ASC), new DropDownMenuData<>("Size", "Descending", R.drawable.ic_arrow_up, SortOrder.SIZE_DESC), new DropDownMenuData<>("Title", "Ascending", R.drawable.ic_arrow_down, SortOrder.TITLE_ASC), new DropDownMenuData<>("Title", "Descending", R.drawable.ic_arrow_up, SortOrder.TITLE_DESC), new DropDownMenuData<>("Date Created", "Ascending", R.drawable.ic_arrow_down, SortOrder.DATE_CREATED_ASC), new DropDownMenuData<>("Date Created", "Descending", R.drawable.ic_arrow_up, SortOrder.DATE_CREATED_DESC), new DropDownMenuData<>("Date Modified", "Ascending", R.drawable.ic_arrow_down, SortOrder.DATE_MODIFIED_ASC), new DropDownMenuData<>("Date Modified", "Descending", R.drawable.ic_arrow_up, SortOrder.DATE_MODIFIED_DESC)});
}

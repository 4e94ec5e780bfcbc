package com.avast.android.generic.ui.dialog;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.avast.android.generic.ColorIds;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter populated with {@link DialogItem}.
 */
public abstract class DialogItemAdapter extends BaseAdapter {

	/**
	 * List of items.
	 */
	private List<DialogItem> items = null;

	/**
	 * Parent {@link Fragment}.
	 */
	private Fragment fragment;
	
	/**
	 * Context
	 */
	private Context context;

	/**
	 * Creates the adapter.
	 */
	public DialogItemAdapter(Context context, Fragment fragment) {
		this.fragment = fragment;
		this.context = context;
	}

	/**
	 * Cleans-up and re-fill dialog items.
	 * 
	 * @param ctx  Context used to reconstruct {@link DialogItem} content.
	 * @param runActiveOnly  If false, hidden items are left out.
	 */
	public synchronized void reload(Context ctx, boolean runActiveOnly) {
		// The existing list is cleared rather than replaced, so a list returned by getItems stays
		// the one this adapter fills.
		if (items != null) {
			items.clear();
		}
		else {
			items = new LinkedList<DialogItem>();
		}
		// Subclasses fill a temporary list so hidden items can be dropped before they reach the
		// adapter.
		List<DialogItem> temp = new LinkedList<DialogItem>();
		populate(ctx, temp, runActiveOnly);

		// Now filter hidden items
		for (DialogItem i : temp) {
			// Hidden items stay only when runActiveOnly is true.
			if (i.isHidden() && !runActiveOnly) {
				continue;
			}
			items.add(i);
		}
	}

	/**
	 * Returns internal list of items maintained by this adapter. If the
	 * adapter has not been initialized, it returns <b>null</b> value.
	 * 
	 * @return Internal list of items maintained by this adapter.
	 */
	public List<DialogItem> getItems() {
		// Null until the first reload. This is the live list, so later reloads change what the
		// caller sees.
		return items;
	}

	/**
	 * Reloads new items if the adapter has not been initialized yet.
	 * 
	 * @param ctx  Context used to reconstruct {@link DialogItem} content.
	 * 
	 * @return True if the adapter contains at least one item at the end.
	 */
	public boolean ensureItems(Context ctx) {
		// Loads without hidden items, but only if nothing is loaded yet.
		return hasItems(ctx, false);
	}

	/**
	 * Reloads items (if they don't exist yet) and returns info whether
	 * any item should be displayed at the end. Hidden items are kept
	 * only if runActiveOnly is true.
	 * 
	 * @param context  Context used to reconstruct {@link DialogItem} content.
	 * @param runActiveOnly  If false, hidden items are left out.
	 * 
	 * @return True if the adapter contains at least one item at the end.
	 */
	public boolean hasItems(Context context, boolean runActiveOnly) {
		// Only the first call loads. Later calls ignore runActiveOnly and report the current list.
		if (items == null) {
			reload(context, runActiveOnly);
		}
		return (items != null && items.size() > 0);
	}

	public int itemCount() {
		return ((items == null) ? 0 : items.size());
	}

	@Override
	public int getCount() {
		return ((items == null) ? 0 : itemCount());
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		// Positions past the end return null instead of throwing.
		if (items != null && position < items.size()) {
			item = items.get(position);
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so IDs follow list order and change when items are
		// reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View ret = null;
		if (items != null && position < items.size()) {
			DialogItemViewHolder viewHolder = null;
			// A row is inflated once and its views are cached in the tag. A recycled row reuses
			// that holder instead of looking the views up again.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(LayoutIds.dialogItem, parent, false);
				viewHolder = new DialogItemViewHolder(this);
				viewHolder.title = (TextView) convertView.findViewById(IdRes.dialogItemTitle);   
				viewHolder.subtitle = (TextView) convertView.findViewById(IdRes.dialogItemMessage);   
				convertView.setTag(viewHolder);
			}
			else {  
				viewHolder = (DialogItemViewHolder) convertView.getTag();
			}
			bindView(position, viewHolder);
			ret = convertView;
		}
		// Null for positions past the end of the list.
		return ret;
	}

	/**
	 * Binds row models to view holders.
	 * 
	 * @param position  Item position.
	 * @param viewHolder  View holder.
	 */
	private void bindView(int position, DialogItemViewHolder viewHolder) {
		if (items != null && position < items.size()) {
			DialogItem item = items.get(position);
			
			viewHolder.title.setText(item.getTitle(context));
			viewHolder.subtitle.setText(item.getMessage(context));
				
			if (item.isHighlighted()) {
				viewHolder.title.setTextColor(context.getResources().getColor(ColorIds.dialogItemTitleHighlighted));
			}
			else {
				viewHolder.title.setTextColor(context.getResources().getColor(ColorIds.dialogItemTitle));
			}

		}
	}
	
	/**
	 * Populates {@link List} of items.
	 * 
	 * @param ctx  Context used to re-construct content.
	 * @param items List of items to be populated.
	 * @param runActiveOnly  Flag passed from {@link #reload(Context, boolean)}.
	 */
	protected abstract void populate(Context ctx, List<DialogItem> items, boolean runActiveOnly);
}

/*
 * Filters the adapter's selected list by a typed prefix. performFiltering works on a locked copy
 * of the list on the Filter's worker thread. publishResults then stores the matches as the
 * adapter's filteredList on the UI thread.
 */
package com.zz.sdk.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户名密码提示的过滤器角色.
 * 
 */
class SuggestFilter extends Filter {
	final AccountSuggestAdapter adapter;

	SuggestFilter(AccountSuggestAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();

		// With no list selected the results stay empty (values null, count 0), so publishResults
		// sets filteredList to null.
		if (adapter.selectedList < 0) {
			return results;
		}
		if (prefix != null && prefix.length() != 0) {
			String filterString = prefix.toString().toLowerCase();

			List allValues;
			synchronized (adapter.lock) {
				allValues = new ArrayList(adapter.lists[adapter.selectedList]);
			}
			ArrayList values = new ArrayList();

			int count = allValues.size();
			for (int i = 0; i < count; i++) {
				AccountEntry value = (AccountEntry) allValues.get(i);
				String valueText = value.toString().toLowerCase();

				// First match against the whole, non-splitted value
				if (valueText.startsWith(filterString)) {
					values.add(value);
				} else {
					// If the whole text does not match, the entry still matches when any
					// space-separated word starts with the prefix. For example, "ab" matches "x
					// ab" through its second word.
					String[] words = valueText.split(" ");
					int wordCount = words.length;

					// Start at index 0, in case valueText starts with space(s)
					for (int k = 0; k < wordCount; k++) {
						if (words[k].startsWith(filterString)) {
							values.add(value);
							break;
						}
					}
				}
			}

			results.values = values;
			results.count = values.size();
		} else {
			// A null or empty prefix yields a copy of the whole selected list.
			ArrayList allValues;
			synchronized (adapter.lock) {
				allValues = new ArrayList(adapter.lists[adapter.selectedList]);
			}

			results.values = allValues;
			results.count = allValues.size();
		}

		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.filteredList = (List) results.values;
		// An empty match set invalidates the adapter instead of refreshing it.
		if (results.count > 0)
			adapter.notifyDataSetChanged();
		else
			adapter.notifyDataSetInvalidated();
	}

}

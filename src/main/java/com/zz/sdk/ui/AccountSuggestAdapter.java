/*
 * Sorts stored account records into two suggestion lists and serves the selected one to a
 * dropdown. Special accounts go into the first list under their display name, and all other
 * accounts go into the second. Nothing is shown until setSelectedList picks a list, and picking a
 * list drops any earlier filter result. SuggestFilter copies the selected list under lock on a
 * worker thread and writes its matches into filteredList, which getCount, getItem and getView read
 * before the full list. addEntry adds or updates entries at runtime, and findValue returns the
 * password stored for an exact name.
 */
package com.zz.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zz.lib.util.AccountUtil;
import com.zz.sdk.data.AccountRecord;
import com.zz.sdk.util.DisplayUtil;
import com.zz.sdk.util.ImageAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户名提示的适配器.
 * 
 */
public class AccountSuggestAdapter extends BaseAdapter implements Filterable {
	/**
	 * 用于提示的第一条记录项
	 */
	public static final int LIST_FIRST = 0;
	/**
	 * 用于提示的第二条记录项
	 */
	public static final int LIST_SECOND = 1;
	/**
	 * 用于提示的第三条记录项
	 */
	public static final int LIST_THIRD = 2;

	/**
	 * 用户名密码的列表的定义.
	 */
	List[] lists;
	/**
	 * 当前选择的列表号
	 */
	int selectedList;
	/**
	 * 过滤后显示的记录项, 为 null 时显示整个选中的列表
	 */
	List filteredList;

	/**
	 * 是否允许使用第一条记录项
	 */
	private final boolean allowFirstList;

	/**
	 * 默认的记录项列表
	 */
	private int defaultList = -1;

	/**
	 * Guards adds to the lists against the copies SuggestFilter takes on the filter's worker
	 * thread.
	 */
	final Object lock = new Object();

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文对象
	 * @param entries
	 *            用户名密码记录
	 * @param allowFirstList
	 *            用于提示的第一条列表是否有效
	 */
	public AccountSuggestAdapter(Context context,
			AccountRecord[] entries, boolean allowFirstList) {
		super();
		this.selectedList = -1;
		this.allowFirstList = allowFirstList;

		// Only two lists exist, so LIST_THIRD (2) has no backing list and setSelectedList rejects
		// it.
		lists = new List[2];
		for (int i = 0; i < lists.length; i++)
			lists[i] = new ArrayList();
		for (AccountRecord entry : entries) {
			if (AccountUtil.isSpecialAccount(entry.name)) {
				// When allowFirstList is false, special accounts from the records are dropped, not
				// moved into the second list.
				if (allowFirstList) {
					AccountEntry e = new AccountEntry();
					e.name = AccountUtil.toDisplayName(entry.name);
					e.password = entry.password;

					lists[LIST_FIRST].add(e);

					// defaultList follows the first record kept. With allowFirstList, records
					// [special, normal] give LIST_FIRST and [normal, special] give LIST_SECOND.
					if (defaultList == -1)
						defaultList = LIST_FIRST;
				}
			} else {
				AccountEntry e = new AccountEntry();
				e.name = entry.name;
				e.password = entry.password;

				lists[LIST_SECOND].add(e);

				if (defaultList == -1)
					defaultList = LIST_SECOND;
			}
		}

		this.context = context;
		// If no record was kept (empty input, or only special accounts with allowFirstList false),
		// the default is still LIST_SECOND.
		if (defaultList == -1)
			defaultList = LIST_SECOND;
	}

	/**
	 * 显示指定列表
	 * 
	 * @param listNo
	 *            列表号
	 * @return 是否有效, 列表号非正确的列表项时无效
	 */
	public boolean setSelectedList(int listNo) {
		if (selectedList != listNo) {
			// Rejects indexes past the two lists and rejects the first list when it is disallowed.
			// Reselecting the current list also returns false.
			if (listNo >= lists.length || listNo == LIST_FIRST && !allowFirstList)
				return false;

			selectedList = listNo;
			// Clears the old filter result so the newly selected list shows in full.
			filteredList = null;
			notifyDataSetInvalidated();
			return true;
		}

		return false;
	}

	/**
	 * 获取当前选中的列表号.
	 * 
	 * @return 当前选中的列表号
	 */
	public int getSelectedList() {
		return selectedList;
	}

	public int getCount() {
		// With the initial selection of -1 the adapter reports no rows.
		return selectedList < 0 ? 0
				: (filteredList != null ? filteredList : lists[selectedList]).size();
	}

	public Object getItem(int position) {
		return selectedList < 0 ? Integer.valueOf(0)
				: (filteredList != null ? filteredList : lists[selectedList]).get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取指定位置的记录项名称.
	 * 
	 * @param position
	 *            位置
	 * @return 记录项的名称
	 */
	public String getNameAt(int position) {
		Object entry = getItem(position);
		if (entry instanceof AccountEntry) {
			return ((AccountEntry) entry).name;
		}
		return null;
	}

	/**
	 * 获取指定位置的记录项值.
	 * 
	 * @param position
	 *            位置
	 * @return 记录项的值
	 */
	public String getValueAt(int position) {
		Object entry = getItem(position);
		if (entry instanceof AccountEntry) {
			return ((AccountEntry) entry).password;
		}
		return null;
	}

	/**
	 * 获取默认列表的记录项.
	 * 
	 * @return 默认列表的记录项
	 */
	public int getDefaultList() {
		return defaultList;
	}

	/**
	 * 上下文对象
	 */
	private Context context;

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);

		Object entry = getItem(position);
		// Only AccountEntry items get text and styling. The Integer placeholder from getItem
		// yields a blank TextView.
		if (entry instanceof AccountEntry) {
			view.setText(((AccountEntry) entry).name);
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setTextColor(Color.BLACK);
			view.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					ImageAsset.LOGIN_UNDER_LINE.getDrawable(context));
			view.setPadding(DisplayUtil.dip2px(2), DisplayUtil.dip2px(8),
					0, DisplayUtil.dip2px(0));
		}

		return view;
	}

	/**
	 * 记录过滤的对象
	 */
	private SuggestFilter filter;

	/**
	 * 获取记录过滤的对象.
	 * 
	 * @return 记录过滤的对象
	 */
	public Filter getFilter() {
		// Created on first use and then reused, so this adapter keeps a single SuggestFilter.
		if (filter == null)
			filter = new SuggestFilter(this);

		return filter;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * 与提供的键相匹配的用户名值.
	 * 
	 * @param key
	 *            键
	 * @return 键信息
	 */
	public String findValue(String key) {
		if (key != null && key.length() > 0) {
			// Searches the full selected list, ignoring any filter, and compares names
			// case-sensitively, unlike addEntry.
			for (int i = 0; i < lists[selectedList].size(); i++) {
				AccountEntry e = (AccountEntry) lists[selectedList].get(i);
				if (e.name.equals(key))
					return e.password;
			}
		}

		return null;
	}

	/**
	 * 添加提示项
	 * 
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public void addEntry(String key, String value) {
		// Special accounts go to the first list here even when allowFirstList is false.
		int index = LIST_SECOND;
		if (AccountUtil.isSpecialAccount(key)) {
			key = AccountUtil.toDisplayName(key);
			index = LIST_FIRST;
		}

		AccountEntry e = null;
		// Finds an existing entry by case-insensitive name. If none matches, e is reset to null on
		// every pass.
		for (int i = 0; i < lists[index].size(); i++) {
			e = (AccountEntry) lists[index].get(i);
			if (e.name.equalsIgnoreCase(key))
				break;
			e = null;
		}
		// 已有的记录项只更新, 不重复添加
		if (e == null) {
			e = new AccountEntry();
			// The add is the only step that takes the lock, matching the lock SuggestFilter holds
			// while copying.
			synchronized (lock) {
				lists[index].add(e);
			}
		}

		// The name is overwritten as well, so an update takes the new key's casing: a stored "Tom"
		// updated with "tom" becomes "tom".
		e.name = key;
		e.password = value;
	}
}

/*
 * Feeds a list view with one row per Movie. Each row is inflated once, its child views are cached
 * in a holder kept in the view's tag, and the row is refilled from the movie at its position
 * whenever it is recycled. New movies go to the front of the backing list unless an equal one is
 * already there. Each row's button opens the movie's url through a view intent, or shows a dialog
 * when nothing on the device can handle that intent.
 */
package com.weltavio.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.weltavio.R;
import com.weltavio.bean.Movie;
import com.weltavio.dialog.KevinDialogs;
import com.weltavio.util.BitmapManager;
import com.weltavio.util.IntentUtil;

import java.util.Collection;
import java.util.List;

public class MovieAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private BitmapManager bmpManager;
	private Activity context;

	public MovieAdapter(Activity context, List<Movie> listItems) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listItems = listItems;
		bmpManager = new BitmapManager();
	}

	/**
	 * Backing list taken by reference from the constructor, so the adapter reads and inserts into
	 * the caller's list directly.
	 */
	private List<Movie> listItems;

	public int getCount() {
		return listItems.size();
	}

	public Object getItem(int position) {
		return listItems.get(position);
	}

	/**
	 * The position itself is the id, so ids shift whenever items are inserted at the front.
	 */
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Each item goes to index 0 in turn, so a batch ends up reversed: adding [A, B] to [C] gives
	 * [B, A, C].
	 */
	public void addItems(Collection<? extends Movie> items){
		for (Movie m:items){
			addItem(m);
		}
	}
	/**
	 * Duplicates are judged by Movie.equals, which compares only title and content.
	 */
	public void addItem(Movie item){
		if (!this.listItems.contains(item))
			this.listItems.add(0,item);
	}


	/**
	 * Caches a row's child views so findViewById runs only when the row is first inflated.
	 */
	final static class ListViewItemHolder {
		TextView title;
		RemoteImageView bitmap;
		TextView time;
		TextView leibie;
		TextView qingxidu;
		TextView guojia;
		TextView content;
		Button button;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ListViewItemHolder holder;

		final Movie m = listItems.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.movie_item, parent, false);

			holder = new ListViewItemHolder();
			holder.bitmap = (RemoteImageView) convertView
					.findViewById(R.id.listing_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.listing_title);
			holder.leibie = (TextView) convertView
					.findViewById(R.id.relate_movie_leibie_value);
			holder.guojia = (TextView) convertView
					.findViewById(R.id.resume_guojia_title_value);

			holder.qingxidu = (TextView) convertView
					.findViewById(R.id.relate_movie_qingxidu_title_value);
			holder.content = (TextView) convertView
					.findViewById(R.id.listing_subtitle);
			holder.button = (Button) convertView.findViewById(R.id.id_btn_down);
			convertView.setTag(holder);
		} else {

			// A recycled row already carries the holder set in the inflate branch.
			holder = (ListViewItemHolder) convertView.getTag();
		}

		bmpManager.loadBitmap(m.picLink, holder.bitmap);
		holder.title.setText(m.getTitle());
		holder.leibie.setText(m.leibie);
		holder.guojia.setText(m.guojia);
		holder.qingxidu.setText(m.qingxidu);
		// The listener is replaced on every bind, so a recycled button acts on the movie now shown
		// and not on the one it was first built for.
		holder.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(m.url));
				i.addCategory(Intent.CATEGORY_BROWSABLE);
				// An empty url makes the click do nothing.
				if (!"".equals(m.url)){

					// The chooser appears only when some activity accepts the intent; otherwise a
					// yes/no dialog is offered.
					if (IntentUtil.isIntentAvailable(context, i)) {
						context.startActivity(Intent.createChooser(i,
								"Download with"));
					} else {
						KevinDialogs
								.newYesNoDialog(
										context,
										"提示",
										"系统检测到您未安装相应下载软件,去迅雷官网下载手机迅雷？",
										R.drawable.ic_launcher,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Only the positive button opens the fixed download
												// page; any other choice just closes the dialog.
												if (which == DialogInterface.BUTTON_POSITIVE) {
													Intent iXunlei = new Intent(
															Intent.ACTION_VIEW);
													iXunlei.setData(Uri
															.parse("http://m.xunlei.com/xunlei.html"));
													context.startActivity(iXunlei);
												}
											}
										}).show();
					}

				}
			}
		});


		return convertView;
	}

}

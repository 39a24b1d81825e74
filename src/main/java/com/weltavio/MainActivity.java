/*
 * Shows a pull-to-refresh list of movies, first filled from the database. When the network is
 * available, each pull starts a background task. The task extracts links through a provider,
 * builds movies through DownloadCenter and saves them to the database. Each movie built is posted
 * through the handler mH, so the adapter is changed only on the UI thread, and extracted links are
 * appended to the application's lastLinks list. onStop cancels the task, and both completion and
 * cancellation end the refresh animation.
 */
package com.weltavio;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.weltavio.adapter.MovieAdapter;
import com.weltavio.bean.Movie;
import com.weltavio.listener.OnLinksCreatedListener;
import com.weltavio.listener.OnOneMovieCreatedListener;
import com.weltavio.movies.AbstractMovieProvider;
import com.weltavio.movies.DbToMovies;
import com.weltavio.movies.DownloadCenter;
import com.weltavio.movies.DygodMovieProvider;
import com.weltavio.util.NetworkUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class MainActivity extends Activity {
	private PullToRefreshListView mPullRefreshListView;
	private MovieAdapter mAdapter;
	private LinkedList<Movie> mListItems;
	private GetDataTask mGetDataTask;
	/**
	 * Lives inside the inflated empty view, so its status text is seen only while the list has no
	 * rows.
	 */
	private TextView mIndication;
	/**
	 * Built on the main thread, so handleMessage runs there; background code posts each movie here
	 * instead of touching the adapter itself.
	 */
	Handler mH = new Handler() {
		public void handleMessage(Message msg) {
			mAdapter.addItem((Movie) msg.obj);
			mAdapter.notifyDataSetChanged();
		}
	};
	
	private ArrayList<Movie> mTemp = new ArrayList<Movie>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Inflated with a null parent and then handed to the list as its empty view.
		View newEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_list, null);
        mIndication = (TextView)newEmptyView.findViewById(R.id.text_indication);
		mPullRefreshListView.setEmptyView(newEmptyView);

		

		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				
				String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// With no network the refresh ends at once, and onRefreshComplete is still needed
				// here or the header would stay in its refreshing state.
				if(!NetworkUtil.detect(MainActivity.this)) {
					if(mIndication != null) {
						mIndication.setText("设置网络后再试");
					}
					mPullRefreshListView.onRefreshComplete();
					return;
				}
				if(mIndication != null) {
					mIndication.setText("更新中...");
				}
				// Do work to refresh the list here.
				mGetDataTask = new GetDataTask();
				mGetDataTask.execute();
			}
		});

		// Add an end-of-list listener
		mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
			}
		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		mListItems = new LinkedList<Movie>();

		mAdapter = new MovieAdapter(this, mListItems);
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(this);

		actualListView.setAdapter(mAdapter);
		// Loads stored movies synchronously on the UI thread before any network refresh has run.
		if(mAdapter.getCount() == 0) {	// Nothing loaded yet, fall back to the database.
			DbToMovies tool = new DbToMovies(this);
			mAdapter.addItems(tool.getAllMoviesFromDb());
			mAdapter.notifyDataSetChanged();
		}
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Cancels with interruption of the worker thread. onCancelled then ends the refresh in
		// place of onPostExecute.
		if(mGetDataTask != null) {
			mGetDataTask.cancel(true);		
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Does one full fetch off the UI thread. Movies reach the list through mH while the task runs,
	 * not through its result.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Movie[]> {
		@Override
		protected Movie[] doInBackground(Void... params) {
			AbstractMovieProvider provider = new DygodMovieProvider();
			provider.setOnOneMovieCreatedListener(new OnOneMovieCreatedListener() {
				@Override
				public void onOneMovieCreated(Movie m) {
					// Runs on the worker thread, once per movie; the message below adds it to the
					// list on the UI thread.
					mH.obtainMessage(0, m).sendToTarget();
				}
			});
			provider.setOnLinksCreatedListener(new OnLinksCreatedListener() {
				@Override
				public void onLinksCreated(ArrayList<String> links) {
					// Runs on the worker thread, and addAll keeps links from earlier refreshes in
					// the shared list.
					MGApp.getInstance().lastLinks.addAll(links);
				}
			});
			DownloadCenter center = new DownloadCenter(MainActivity.this, provider);
			
			// extractLinks runs first and feeds createMovies, which fires the per-movie listener.
			// Saving follows on the same center.
			mTemp = center.createMovies(provider.extractLinks());
			center.saveMoviesToDb();
			
			// No array is returned, so onPostExecute only ends the refresh.
			return null;
		}

		@Override
		protected void onPostExecute(Movie[] result) {
			// Call onRefreshComplete when the list has been refreshed.
			mPullRefreshListView.onRefreshComplete();
			// Runs on the UI thread once doInBackground returns without being cancelled.
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			// A task cancelled in onStop never reaches onPostExecute, so the refresh completes here.
			mPullRefreshListView.onRefreshComplete();
		}
	}
}

/*
 * Shows a paged list of stores for the saved city and coordinates, with a city selector and a
 * store-search entry in the toolbar. onCreateView binds views, init builds the adapter around the
 * shared mList, then getStores posts page p. Each successful response appends to mList and hands
 * it back to the adapter. Scrolling to the end increments p and fetches again, and a short page or
 * an error turns load-more off. Returning from city selection with CHANGE_CITY clears the list and
 * restarts at page 0. Requests are tagged with the fragment so onDestroyView can cancel them.
 */
package com.callano.taojiubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.ChooseCityActivity;
import com.callano.taojiubao.activity.FindStoreActivity;
import com.callano.taojiubao.activity.StoreDetailActivity;
import com.callano.taojiubao.adapter.BaseLoadingAdapter;
import com.callano.taojiubao.adapter.StoreAdapter;
import com.callano.taojiubao.dokhttp.DOkHttp;
import com.callano.taojiubao.gobal.LocationInfoXML;
import com.callano.taojiubao.listeners.OnItemClickLitener;
import com.callano.taojiubao.model.BaseGson;
import com.callano.taojiubao.model.StoreData;
import com.callano.taojiubao.model.StoreGson;
import com.callano.taojiubao.utils.JsonUtils;
import com.callano.taojiubao.utils.ToastUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店
 */
public class StoreFrament extends BaseFragment implements OnItemClickLitener{

	
	@Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
	@Bind(R.id.store_tv_address)
	TextView mTvAddress;
	@Bind(R.id.right)
	TextView mRight;
	@Bind(R.id.store_recyclerview)
	RecyclerView mRecyclerView;
	
	private StoreAdapter mAdapter;
	private List<StoreData> mList;
	private LocationInfoXML mLocationInfoXML;
	/**
	 * Zero-based page index sent as the "p" form field. Page 0 also triggers the empty placeholder
	 * row in getStores.
	 */
	private int p=0;
	private View parentView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_store, null);
		ButterKnife.bind(this, parentView);
		init();
		// Must follow init, because getStores reads mLocationInfoXML and writes into mList and
		// mAdapter, which init creates.
		getStores();
		return parentView;
	}
	
	private void init(){
		mLocationInfoXML = LocationInfoXML.getInstance(getActivity());
		mToolbarTitle.setText(R.string.store_map);
		mRight.setText(R.string.find_store);
		mList = new ArrayList<StoreData>();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setHasFixedSize(true);
		// The adapter receives the same mList instance that getStores later appends to and passes
		// back through setDatas.
		mAdapter = new StoreAdapter(mList, getActivity(),getActivity().getSupportFragmentManager().beginTransaction());
		mAdapter.setIsMultiType(true);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setmOnItemClickLitener(this);
		mAdapter.setIsLoadMore(true);
		mAdapter.setMoreListerner(new BaseLoadingAdapter.OnLoadMoreListerner() {
			
			@Override
			public void loadMore() {
				// The counter advances before the request and is never rolled back. For example,
				// after two load-more calls p is 2 even if the second request failed.
				p ++;
				getStores();
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a city saved while the fragment was hidden shows up here.
		// TextUtils.isEmpty treats null and "" alike and falls back to the map label.
		String cityName = LocationInfoXML.getInstance(getActivity()).getCityName();
		if(!TextUtils.isEmpty(cityName)){
			mTvAddress.setText(cityName);
		}else{
			mTvAddress.setText("地图");
		}
	}
	
	@OnClick({R.id.store_tv_address,R.id.right})
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.right:
			Intent intent = new Intent(getActivity(),FindStoreActivity.class);
			startActivity(intent);
			break;
		case R.id.store_tv_address:
			Intent intent2 = new Intent(getActivity(),ChooseCityActivity.class);
			// Sends the label's current text, which may be the fallback label rather than a city
			// name.
			intent2.putExtra("city", mTvAddress.getText().toString().trim());
			startActivityForResult(intent2, CityFragment.CHANGE_CITY);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		String id = mAdapter.getItem(position).getId();
		String title = mAdapter.getItem(position).getStore_name();
		Intent intent = new Intent(getActivity(),StoreDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		startActivity(intent);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels calls tagged with this fragment, matching the tag set in getStores, before
		// ButterKnife nulls the view fields.
		DOkHttp.getInstance().mOkHttpClient.cancel(this);
		ButterKnife.unbind(this);
	}

	/**
	 * 获取门店地址
	 */
	private void getStores(){
		Log.e("area_id",mLocationInfoXML.getCityID());
		Log.e("latitude",mLocationInfoXML.getLatitude());
		Log.e("longitude",mLocationInfoXML.getLongtitude());
		RequestBody requestBody = new FormEncodingBuilder()
		.add("p", p+"")
		.add("area_id", mLocationInfoXML.getCityID())
		.add("longitude", mLocationInfoXML.getLongtitude())
		.add("latitude", mLocationInfoXML.getLatitude())
		.build();
		Request request = new Request.Builder().post(requestBody)
				.tag(this).url("https://shop-api.example/api.php?s=Store/getStoreList").build();
		DOkHttp.getInstance().getData4Server(request, new DOkHttp.MyCallBack() {
			
			@Override
			public void onResponse(String data) {
				dismissProgressDialog();
				Log.e("获取所有门店",data);
				BaseGson baseGson;
				try {
					baseGson = JsonUtils.deserialize(data, BaseGson.class);
					if(baseGson.getCode().equals("200")){
						StoreGson storeGson = JsonUtils.deserialize(data, StoreGson.class);
						// Fewer than 10 items marks the last page. For example, page 0 with 4
						// stores disables load-more silently, while page 3 with 4 stores also
						// shows the "no more" toast.
						if(storeGson.getResponse().size() < 10){//没有数据了
							mAdapter.setIsLoadMore(false);//设置不加载更多
							if(p != 0)
								ToastUtil.Short("没有更多了");
						}
						// Page 0 gets one empty StoreData ahead of its items as the first row of
						// the multi-type list. Later pages only append.
						if(p == 0){
							mList.add(new StoreData());
						}
						mList.addAll(storeGson.getResponse());
						mAdapter.setDatas(mList);
					}else {
						// A non-200 code shows the server message, stops paging and re-sends the
						// unchanged list.
						ToastUtil.Short(baseGson.getMsg());
						mAdapter.setIsLoadMore(false);
						mAdapter.setDatas(mList);
					}
				} catch (Exception e) {
					// Parse errors, or a null code, land here, and the list and load-more state
					// are left as they were.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Request request, IOException e) {
				dismissProgressDialog();
				ToastUtil.Short(R.string.network_anomaly);
				// On network failure load-more is turned off. Nothing re-enables it except a
				// CHANGE_CITY result.
				mAdapter.setIsLoadMore(false);//设置不加载更多
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This checks the result code, not the request code. A CHANGE_CITY result restarts
		// paging from page 0 on an emptied list, with load-more on again.
		if(resultCode == CityFragment.CHANGE_CITY){
			mList.clear();
			p = 0;
			mAdapter.setIsLoadMore(true);
			getStores();
		}
	}
	
}

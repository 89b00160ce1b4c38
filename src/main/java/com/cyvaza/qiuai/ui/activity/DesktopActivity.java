/*
 * Hosts five fragment pages in a ViewPager driven by a bottom row of tab views, where tabIds links
 * each tab view id to its page index and a click both selects the tab and moves the pager. Page
 * statistics are reported in pairs: onPause and onResume report leaving and entering the selected
 * tab, and switchTab reports leaving the old tab and entering the new one before storing it. The
 * activity also reads a "main_url" extra and starts a data fetch when its views are built. It
 * passes a picked file's path to a pending file callback, and it needs two back presses within two
 * seconds to run ExitTask.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvaza.j_libs.log.LogUtil;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.app.state.DialogState;
import com.cyvaza.qiuai.data.request.DataFetcher;
import com.cyvaza.qiuai.util.DialogHelper;
import com.cyvaza.qiuai.util.FileUtil;
import com.cyvaza.qiuai.util.StatisticsUtil;
import com.cyvaza.qiuai.util.ToastHelper;
import com.cyvaza.qiuai.ui.adapter.FragmentAdapter;
import com.cyvaza.qiuai.ui.fragment.FindLoveFragment;
import com.cyvaza.qiuai.ui.fragment.MessageFragment;
import com.cyvaza.qiuai.ui.fragment.MainPageFragment;
import com.cyvaza.qiuai.ui.fragment.ServiceFragment;
import com.cyvaza.qiuai.ui.fragment.SpaceFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DesktopActivity  extends BaseActivity implements 
		View.OnClickListener  {

	ViewPager viewPager;
	
	private LinearLayout  tabMain;
	private LinearLayout tabMail;
	private LinearLayout tabFind;
	private LinearLayout tabService;
	private LinearLayout tabSpace;
	private FragmentAdapter pagerAdapter;
	/**
	 * Index of the tab last stored by switchTab, used by updateTabState; it starts at 0, the same
	 * page initViews opens.
	 */
	private int selectedTab = 0;
	private long lastBackTime = 0;
	Handler handler= new Handler();
	/**
	 * Maps each tab view's resource id to its page index 0 to 4, which is also its position in
	 * fragmentClassNames.
	 */
	HashMap<Integer,Integer> tabIds = new HashMap<Integer,Integer>();
	/**
	 * Page that initViews opens the pager on and whose tab it marks as selected.
	 */
	int currentIndex = 0;
	ArrayList<TabObserver> observers = new ArrayList<TabObserver>();
	/**
	 * The empty default is replaced in onCreate, and getStringExtra gives null when the intent has
	 * no "main_url" extra.
	 */
	private String mainUrl = "";
	/**
	 * Pending receiver for a picked file; onActivityResult clears it after each request-321
	 * result, whatever the outcome.
	 */
	private ValueCallback<Uri> fileCallback;

	public void addObserver(TabObserver observer) {
		observers.add(observer);
	}
	public void removeObserver(TabObserver observer) {
		observers.remove(observer);
	}
	/**
	 * Clears the selected state on every registered tab before marking id, so at most one
	 * registered tab shows as selected.
	 */
	void setTabSelected(int id){
		for(Map.Entry<Integer,Integer> entry:tabIds.entrySet()){
			findViewById(entry.getKey()).setSelected(false);
		}
		findViewById(id).setSelected(true);
	}

	/**
	 * The order here fixes the page indices that tabIds, updateTabState and switchTab all rely on.
	 */
	private static final String[] fragmentClassNames = {
		MainPageFragment.class.getName(),
		MessageFragment.class.getName(),
		FindLoveFragment.class.getName(),
		ServiceFragment.class.getName(),
		SpaceFragment.class.getName(),
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		// Guards the extra lookup; without an intent, mainUrl keeps its empty default.
		if(getIntent()!=null){
			mainUrl = getIntent().getStringExtra("main_url");
		}
		
	}
	
	public String getMainUrl() {
		return mainUrl;
	}

	@Override
	protected View getContentView() {
		return View.inflate(this,R.layout.act_desktop,null);
	}
	

	@Override
	protected void initTitleBar(ImageView btn_left, TextView txt_title) {
		
	}
	
	@Override
	protected void initViews() {
		// 初始化底部导航按钮和ViewPager
		viewPager = (ViewPager) findViewById(R.id.viewPager_full);
		tabMain = (LinearLayout) findViewById(R.id.tabMain);
		tabMail = (LinearLayout) findViewById(R.id.tabMail);
		tabFind = (LinearLayout) findViewById(R.id.tabFind);
		tabService = (LinearLayout) findViewById(R.id.tabService);
		tabSpace = (LinearLayout) findViewById(R.id.tabSpace);
		
		pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), this, fragmentClassNames, null);
		
		viewPager.setAdapter(pagerAdapter);
		
		// A limit of 4 keeps the other four pages alive next to the visible one, so all five
		// fragments stay created while switching tabs.
		viewPager.setOffscreenPageLimit(4);

		viewPager.setCurrentItem(currentIndex);

		tabIds.put(R.id.tabMain,0);
		tabIds.put(R.id.tabMail,1);
		tabIds.put(R.id.tabFind,2);
		tabIds.put(R.id.tabService,3);
		tabIds.put(R.id.tabSpace,4);
		
		// HashMap iteration order is unspecified, but only the entry whose index equals
		// currentIndex is selected, so the order does not change the result.
		for(Map.Entry<Integer,Integer> entry:tabIds.entrySet()){
			findViewById(entry.getKey()).setOnClickListener(this);
			if(entry.getValue()==currentIndex){
				findViewById(entry.getKey()).setSelected(true);
			}
		}
		
		setupPageListener();
		
		fetchData();
	}

	public ViewPager getViewPager() {
		return viewPager;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 321 that arrive while a callback is pending are handled;
		// others go no further than super.
		if (requestCode == 321 && fileCallback != null) {
			// On cancel or missing data the callback is not called, but it is still cleared below.
			if (data != null && resultCode == RESULT_OK) {
				Uri uri = data.getData();
				LogUtil.debug("TJ", "uri:" + uri);

				String path = FileUtil.getPath(this, uri);
				// When FileUtil cannot resolve the uri to a path, a toast reports the failure and
				// the callback is dropped without ever being called.
				if (path == null) {
					Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
					fileCallback = null;
					return;
				}

				LogUtil.debug("TJ", "path:" + path);

				// The callback receives the file path parsed as a Uri rather than the uri the
				// picker returned.
				uri = Uri.parse(path);
				LogUtil.debug("TJ", "new uri:" + uri);

				if (uri == null) {
					Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
					fileCallback = null;
					return;
				}

				fileCallback.onReceiveValue(uri);
			}
			// Clearing here keeps a later result from reaching a callback that has already been
			// used.
			fileCallback = null;
		}
	}

	@Override
	public void onBackPressed() {
		// 双击退出 按钮事件。
		long time = System.currentTimeMillis();
		// lastBackTime starts at 0, so the first press always shows the toast. A second press 1500
		// ms later gives 1500 ≤ 2000 and exits, while one 2500 ms later shows the toast again and
		// restarts the window.
		if ((time - lastBackTime) > 2000) {
			Toast.makeText(this, R.string.confirm_quit, Toast.LENGTH_SHORT).show();
			lastBackTime = System.currentTimeMillis();
		} else {
			new ExitTask(this).execute();
		}
	}

	@Override
	public void onClick(View v) {
		// 底部导航的五个按钮
		setTabSelected(v.getId());
		// Only registered tab views get this listener, so the lookup finds a page index to unbox.
		viewPager.setCurrentItem(tabIds.get(v.getId()));
	}
	
	/**
	 * An empty website shows a toast and opens no dialog. Otherwise dialogShowing is set before
	 * the dialog is built. In the message, the website-address label, double spaces and single
	 * spaces each become a line break; double spaces are replaced first, so "a  b" gets one break,
	 * not two.
	 */
	final void showConfirmDialog(int resourceId,String website,String templateStr) {
		if(TextUtils.isEmpty(website)){
			ToastHelper.show(R.string.setup_confirm_dlg_website_empty, true);
			return;
		}
		DialogState.dialogShowing = true;
		DialogHelper.showDialog(resourceId, this, R.string.app_name, templateStr
						.replace(getString(R.string.setup_confirm_dlg_website_addr), "\r\n")
						.replace("  ", "\r\n")
						.replace(" ", "\r\n")
				, new WebsiteConfirmListener(this, website));
	}
	


	
	@Override
	protected void onPause() {
		super.onPause();

		// Pausing reports the selected tab with flag true, the same flag switchTab uses for the
		// tab being left.
		updateTabState(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Resuming reports the selected tab with flag false, matching switchTab's call for the tab
		// being entered.
		updateTabState(false);
	}

	/**
	 * 记录当前选中tab的页面统计
	 */
	private void updateTabState(boolean flag) {
		// 统计参数
		switch (selectedTab) {
		// Each index uses a fixed pair of numbers that switchTab repeats; an index outside 0 to 4
		// reports nothing.
		case 0:
			StatisticsUtil.trackPage(2131427400, 100001, flag);
			break;
		case 1:
			StatisticsUtil.trackPage(2131427397, 100002, flag);
			break;
		case 2:
			StatisticsUtil.trackPage(2131427396, 100003, flag);
			break;
		case 3:
			StatisticsUtil.trackPage(2131427398, 100004, flag);
			break;
		case 4:
			StatisticsUtil.trackPage(2131427399, 100005, flag);
			break;
		default:
			break;
		}
	}

	/**
	 * 切换tab时记录离开旧tab和进入新tab的页面统计
	 * 
	 * @param tab 新选中的tab
	 */
	void switchTab(int tab) {
		// 统计参数
		switch (tab) {
		// For example, with selectedTab 3 and tab 1, tab 3 is reported with true, tab 1 with
		// false, and selectedTab becomes 1. When tab equals selectedTab, only the entering call is
		// made.
		case 0:
			if (selectedTab != 0) {
				if (selectedTab == 1) {
					StatisticsUtil.trackPage(2131427397, 100002, true);
				} else if (selectedTab == 2) {
					StatisticsUtil.trackPage(2131427396, 100003, true);
				} else if (selectedTab == 3) {
					StatisticsUtil.trackPage(2131427398, 100004, true);
				} else if (selectedTab == 4) {
					StatisticsUtil.trackPage(2131427399, 100005, true);
				}
			}
			StatisticsUtil.trackPage(2131427400, 100001, false);
			break;
		case 1:
			if (selectedTab == 0) {
				StatisticsUtil.trackPage(2131427400, 100001, true);
			} else if (selectedTab != 1) {
				if (selectedTab == 2) {
					StatisticsUtil.trackPage(2131427396, 100003, true);
				} else if (selectedTab == 3) {
					StatisticsUtil.trackPage(2131427398, 100004, true);
				} else if (selectedTab == 4) {
					StatisticsUtil.trackPage(2131427399, 100005, true);
				}
			}
			StatisticsUtil.trackPage(2131427397, 100002, false);
			break;
		case 2:
			if (selectedTab == 0) {
				StatisticsUtil.trackPage(2131427400, 100001, true);
			} else if (selectedTab == 1) {
				StatisticsUtil.trackPage(2131427397, 100002, true);
			} else if (selectedTab != 2) {
				if (selectedTab == 3) {
					StatisticsUtil.trackPage(2131427398, 100004, true);
				} else if (selectedTab == 4) {
					StatisticsUtil.trackPage(2131427399, 100005, true);
				}
			}
			StatisticsUtil.trackPage(2131427396, 100003, false);
			break;
		case 3:
			if (selectedTab == 0) {
				StatisticsUtil.trackPage(2131427400, 100001, true);
			} else if (selectedTab == 1) {
				StatisticsUtil.trackPage(2131427397, 100002, true);
			} else if (selectedTab == 2) {
				StatisticsUtil.trackPage(2131427396, 100003, true);
			} else if (selectedTab != 3) {
				if (selectedTab == 4) {
					StatisticsUtil.trackPage(2131427399, 100005, true);
				}
			}
			StatisticsUtil.trackPage(2131427398, 100004, false);
			break;
		case 4:
			if (selectedTab == 0) {
				StatisticsUtil.trackPage(2131427400, 100001, true);
			} else if (selectedTab == 1) {
				StatisticsUtil.trackPage(2131427397, 100002, true);
			} else if (selectedTab == 2) {
				StatisticsUtil.trackPage(2131427396, 100003, true);
			} else if (selectedTab == 3) {
				StatisticsUtil.trackPage(2131427398, 100004, true);
			}
			StatisticsUtil.trackPage(2131427399, 100005, false);
			break;
		// A tab outside 0 to 4 reports nothing here but is still stored, so updateTabState then
		// stays silent until a valid tab is chosen.
		default:
			break;
		}
		selectedTab = tab;
	}

	/**
	 * Each call builds a fresh DataFetcher, and its result goes to a DataLoadCallback holding this
	 * activity.
	 */
	private void fetchData() {
		DataFetcher fetcher = new DataFetcher();
		fetcher.fetch(new DataLoadCallback(this));
	}

	/**
	 * The listener is given the activity so it can reach its state when the page changes.
	 */
	private void setupPageListener() {
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

}

/*
 * Album screen that sets its title, wires the back and add buttons to listener objects given this
 * activity, and finds a swipe-refresh layout and a RecyclerView. Both ApiCallback methods have
 * empty bodies, so any response delivered to this activity is ignored.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.JsonUtils;

public class PhotosActivity extends Activity implements ApiCallback {

  private RecyclerView recyclerView;
  private SwipeRefreshLayout refreshLayout;

  private Context context;
  private AppMutiLanguageBean language;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_photos);
    AppManager.getInstance().addActivity(this);
    context = this;
    language = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
    initViews();
  }

  private void initViews() {
    TextView title = (TextView) findViewById(R.id.photos_header_title);
    ImageView back = (ImageView) findViewById(R.id.back_img);
    Button add = (Button) findViewById(R.id.photos_header_add);
    add.setOnClickListener(new PhotosAddClickListener(this));

    // The title is a fixed Chinese string rather than one from the language bean, so it stays the
    // same whatever the app language.
    title.setText("相册");
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.photos_swipeRefresh);
    recyclerView = (RecyclerView) findViewById(R.id.photos_recycler);
    back.setOnClickListener(new PhotosBackClickListener(this));
  }

  @Override
  public void onSuccess(String requestPath, String result) {

  }

  @Override
  public void onFailure(String requestPath, String result) {

  }
}

/*
 * Shows an album feed of posts for either the signed-in user (type 1, the default) or another user
 * (type 2) in a RecyclerView, with a header holding the avatar, cover image and nickname. onCreate
 * loads the language strings and the stored user info, and then initViews reads the type, fills
 * the header and attaches the adapter and listeners. Each onResume shows a loading dialog, empties
 * the list and asks for the first page of posts. The answer comes back through the ApiCallback
 * methods: onSuccess parses it into photoList and hands the whole list to the adapter, and both
 * callbacks dismiss the dialog. The publish button opens a dialog with two choices, video or post.
 */
package com.elrabex.caikerr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.widget.dialog.ChoiceDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPhotosActivity extends Activity implements View.OnClickListener, ApiCallback {

  private RecyclerView recyclerView;

  /**
   * Rows shown by the adapter; created in initViews, emptied on each resume and rebuilt from each
   * successful response.
   */
  ArrayList<MyPhotosBean.ReInfoBean> photoList;
  SwipeRefreshLayout refreshLayout;
  MyPhotosAdapter adapter;
  int offset = 0;
  /**
   * Page being loaded; onResume sets it to 0, and at 0 onSuccess replaces the list instead of
   * appending to it.
   */
  int page = 0;
  Context context;
  private AppMutiLanguageBean language;
  private LoadingDialog loadingDialog;
  private MyPhotosBean photosBean;
  private UserInfoBean.ReInfoBean userInfo;

  private View headerView;
  private LinearLayout editLayout;
  private ImageView publishImage;
  private TextView nicknameText;
  private ImageView coverImage;
  private ImageView avatarImage;
  private TextView todayText;

  /**
   * 1 shows the signed-in user's own album with the edit area visible, 2 another user's album read
   * from AppConfig.otherUserJson; set from the "type" intent extra in initViews.
   */
  int type = 1;
  private JSONObject userJson = null;
  /**
   * Owner of the album: the "uid" from userJson for type 2, otherwise AppConfig.userId; passed to
   * the adapter and used in the request when type is not 1.
   */
  String uid = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_my_photos);
    AppManager.getInstance().addActivity(this);
    // Must be loaded before initViews, which reads the title and "today" strings from it.
    language = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
    context = this;
    // Must also be set before initViews, whose type 1 branch reads the avatar, nickname and cover
    // from it.
    userInfo = JsonUtils.fromJson(UserInfoBean.ReInfoBean.class, SessionPrefs.getUserInfo(context));
    initViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new loading dialog is made on each resume, after an earlier one still showing is
    // dismissed. onSuccess or onFailure dismisses it.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    loadingDialog = LoadingDialog.create(this);
    loadingDialog.show();
    // photoList is non-null here because onCreate, through initViews, runs before the first
    // onResume.
    photoList.clear();
    page = 0;
    if (type == 1) {
      // Type 1 asks with second argument 1 and the signed-in id, any other type with 3 and uid;
      // the answer arrives in onSuccess or onFailure, since this activity is passed as the
      // callback.
      ApiClient.getInstance().getApi().getBlogs(this, 1, AppConfig.userId, "", 0, this);
    } else {
      ApiClient.getInstance().getApi().getBlogs(this, 3, uid, "", 0, this);
    }
  }

  private void initViews() {
    type = getIntent().getIntExtra("type", 1);
    if (type == 2) {
      userJson = AppConfig.otherUserJson;
      try {
        // If the JSON has no "uid", the exception is printed and uid stays the empty string.
        uid = userJson.getString("uid");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      uid = AppConfig.userId;
    }
    ImageView backImg = (ImageView) findViewById(R.id.back_img);
    TextView title = (TextView) findViewById(R.id.title);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
    recyclerView = (RecyclerView) findViewById(R.id.recycler);
    title.setText(language.getRe_info().getWeb_personal_home_album());
    // Inflated without a parent; setHeaderView below makes it the adapter's header row.
    headerView = LayoutInflater.from(this).inflate(R.layout.myphotos_header, null, false);
    editLayout = (LinearLayout) headerView.findViewById(R.id.myphotos_header_edit);
    publishImage = (ImageView) headerView.findViewById(R.id.myphotos_header_publishImg);
    nicknameText = (TextView) headerView.findViewById(R.id.myphotos_header_nickname);
    coverImage = (ImageView) headerView.findViewById(R.id.myphotos_header_coverImg);
    avatarImage = (ImageView) headerView.findViewById(R.id.myphotos_header_avatarImg);
    todayText = (TextView) headerView.findViewById(R.id.myphotos_header_today);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    photoList = new ArrayList<>();

    String avatar = "";
    String nickname = "";
    if (type == 1) {
      avatar = userInfo.getAvatar();
      nickname = userInfo.getNickname();
    } else {
      try {
        avatar = userJson.getString("avatar");
        nickname = userJson.getString("nickname");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    nicknameText.setText(nickname);
    adapter = new MyPhotosAdapter(recyclerView, avatar, nickname, uid, this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.setHeaderView(headerView);
    recyclerView.setAdapter(adapter);
    if (type == 1) {
      editLayout.setVisibility(View.VISIBLE);
      // An empty avatar URL falls back to the bundled default image; otherwise Glide loads the URL
      // into the header view.
      if (userInfo.getAvatar().equals("")) {
        avatarImage.setImageResource(R.mipmap.moren_touxiang);
      } else {
        Glide.with(context).load(userInfo.getAvatar()).into(avatarImage);
      }
      // If getCover_url returns null, equals throws, and the catch prints it and leaves the cover
      // image as laid out.
      try {
        if (userInfo.getCover_url().equals("")) {
          coverImage.setImageResource(R.mipmap.moren_750);
        } else {
          Glide.with(context).load(userInfo.getCover_url()).into(coverImage);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // Another user's album hides the edit area; a missing "avatar" or "cover_url" key throws
      // JSONException, which skips the remaining image loads in this block.
      editLayout.setVisibility(View.GONE);
      try {
        if (userJson.getString("avatar").equals("")) {
          avatarImage.setImageResource(R.mipmap.moren_touxiang);
        } else {
          Glide.with(context).load(userJson.getString("avatar")).into(avatarImage);
        }
        if (userJson.get("cover_url").equals("")) {
          coverImage.setImageResource(R.mipmap.moren_750);
        } else {
          Glide.with(context).load(userJson.getString("cover_url")).into(coverImage);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    todayText.setText(language.getRe_info().getApp_today());
    backImg.setOnClickListener(this);
    publishImage.setOnClickListener(this);
    refreshLayout.setOnRefreshListener(new MyPhotosRefreshListener(this));
    recyclerView.addOnScrollListener(new MyPhotosScrollListener(this));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_img:
        finish();
        break;
      case R.id.myphotos_header_publishImg:
        ChoiceDialog dialog = new ChoiceDialog();
        PublishVideoClickListener videoOnClickListener = new PublishVideoClickListener(this, dialog);
        PublishBlogClickListener blogOnClickListener = new PublishBlogClickListener(this, dialog);
        dialog.showDialog(
            this,
            language.getRe_info().getApp_publish_video(),
            language.getRe_info().getApp_publish_blog(),
            videoOnClickListener,
            blogOnClickListener);
        break;
    }
  }

  @Override
  public void onSuccess(String requestPath, String result) {
    switch (requestPath) {
      // Only the post list path is handled; for any other successful path the loading dialog keeps
      // showing.
      case "/api_blogs/blogs":
        loadingDialog.dismiss();
        refreshLayout.setRefreshing(false);
        System.out.println("朋友圈列表获取成功：" + result);
        refreshLayout.setRefreshing(false);
        // A null parse result leaves photoList unchanged, though the dialog and the refresh
        // indicator have already been cleared.
        photosBean = JsonUtils.fromJson(MyPhotosBean.class, result);
        if (photosBean != null) {
          // An answer for the first page replaces the list, so that a second one (after a resume
          // or a pull while the first was on its way) does not add its rows twice.
          if (page == 0) {
            photoList.clear();
          }
          for (int i = 0; i < photosBean.getRe_info().size(); i++) {
            photoList.add(photosBean.getRe_info().get(i));
          }
          // The adapter is emptied and given the whole list, not just the new rows, so after each
          // response it matches photoList.
          adapter.clear();
          adapter.setData(photoList);
        }
        break;
    }
  }

  @Override
  public void onFailure(String requestPath, String result) {
    System.out.println("朋友圈列表获取失败：" + result);
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  List<String> permissionList = new ArrayList<String>();
  String[] permissions =
      new String[] {
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
      };

  /**
   * Only request code 1 is examined. The permissions parameter hides the field of the same name,
   * so permissions[i] is the system's entry at the same index as grantResults[i].
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1:
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
            //判断是否勾选禁止后不再询问
            boolean showRequestPermission =
                ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            // After a denial, a false result means the user chose not to be asked again for that
            // permission.
            if (showRequestPermission == true) {

            } else {

            }
          }
        }
        break;
    }
  }
}

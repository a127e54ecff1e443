/*
 * Shows the countries for the user to pick from. initViews shows a loading dialog and requests the
 * dictionary; onSuccess caches the raw response through SessionPrefs, parses it into AreaBean and
 * fills the list with its countries. The back button and row taps are handled by listener objects
 * given this activity.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;

public class SelectAreaActivity extends Activity implements ApiCallback {
    private ListView areaListView; //地区列表
    private AreaAdapter areaAdapter; //地区adapter
    /**
     * Set from each dictionary response. It is null until the first success, and also when parsing
     * returns null.
     */
    AreaBean areaBean;
    private LoadingDialog loadingDialog;

    private AppMutiLanguageBean languageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        setContentView(R.layout.activity_select_area);
        AppManager.getInstance().addActivity(this);
        String languageJson = LanguageStore.getLanguageJson();
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, languageJson);
        initViews();
    }

    private void initViews() {
        // The dialog is shown before the request and dismissed after a successful parse or a
        // failed request.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
        TextView title = (TextView) findViewById(R.id.header_text);
        title.setText(languageBean.getRe_info().getPublic_choose_country());
        ImageView back = (ImageView) findViewById(R.id.btn_header_left);
        // The request is sent before the list view is looked up, and the adapter is attached only
        // in onSuccess.
        ApiClient.getInstance().getApi().getDictionary(this, this);
        areaListView = (ListView) findViewById(R.id.listview_area);
        back.setOnClickListener(new AreaBackClickListener(this));
        areaListView.setOnItemClickListener(new AreaItemClickListener(this));
    }

    @Override
    public void onSuccess(String path, String responseString) {
        switch (path) {
            case "/api_comm/get_dictionary": // 获取字典成功的回调
                System.out.println("字典获取成功的返回值：" + responseString);
                // 缓存储存数据
                SessionPrefs.saveAreaJson(this, responseString);
                areaBean = JsonUtils.fromJson(AreaBean.class, responseString);
                // When parsing returns null, the list stays empty and the loading dialog stays
                // open.
                if (areaBean != null) {
                    areaAdapter = new AreaAdapter(areaBean.getRe_info().getCountry(), this);
                    areaListView.setAdapter(areaAdapter);
                    areaAdapter.notifyDataSetChanged();
                    loadingDialog.dismiss();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String path, String errorMessage) {
        // Only the dictionary path is handled; failures for any other path are ignored.
        switch (path) {
            case "/api_comm/get_dictionary": // 获取字典失败的回调
                System.out.println("字典获取失败的返回值：" + errorMessage);
                loadingDialog.dismiss();
                ToastUtils.show(this, errorMessage);
                break;
            default:
                break;
        }
    }
}

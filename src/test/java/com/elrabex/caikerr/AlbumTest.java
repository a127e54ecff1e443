/*
 * Robolectric tests of the album screens and their API, run against the server held by standIn.
 * Each test signs in as the first of two added users and writes posts straight into the server's
 * blog list with post. It then opens a screen, waits with StandIn.await for rows to arrive and
 * advances the main looper with idle before reading views. A list's row 0 is a header, so n posts
 * count as n + 1 items. The last test calls ApiClient directly to check the server's refusals.
 */
package com.elrabex.caikerr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wangjl.lib.utils.DateUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * A JUnit rule on an instance field: JUnit builds a new test object for each test, so each
     * test gets its own standIn and server state.
     */
    @Rule
    public StandIn standIn = new StandIn();

    private Application app;
    private JSONObject me;
    private JSONObject friend;
    private String picture;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        standIn.loadLanguage(app);
        // addUser returns the user's JSON. The server names users in the order added, so me shows
        // as "user1" and friend as "user2".
        me = standIn.server.addUser("13800000001", "secret1");
        friend = standIn.server.addUser("13800000002", "secret2");
        // The signed-in state goes both into AppConfig and into SessionPrefs, so screens that read
        // either one see the same user and token.
        AppConfig.loginToken = me.getString("login_token");
        AppConfig.userId = me.getString("id");
        SessionPrefs.saveUserInfo(app, me.toString());
        SessionPrefs.saveLoginToken(app, AppConfig.loginToken);
        SessionPrefs.saveUserId(app, AppConfig.userId);
        // The stored path is appended to the server's URL, so every picture a post carries points
        // at the stored copy of the app's moren_750 image.
        picture = standIn.server.url() + standIn.server.store("blogs", "p.png",
                Files.readAllBytes(Paths.get("src/main/res/mipmap/moren_750.png")));
    }

    /** A post as publishing keeps it. */
    private JSONObject post(JSONObject user, String content, int pictures) throws Exception {
        // Every picture entry repeats the same stored URL; with pictures at 0, the post has an
        // empty file list.
        JSONArray files = new JSONArray();
        for (int i = 0; i < pictures; i++) {
            files.put(new JSONObject().put("url", picture).put("type", "image"));
        }
        // The server object is also the lock held while the server answers, so a post is never
        // added in the middle of a request. Ids follow the list size, giving "1", "2", … in
        // insertion order.
        synchronized (standIn.server) {
            // Values are strings, and create_time is in epoch seconds. Comments and praises start
            // empty; later steps append to them under the same lock.
            JSONObject blog = new JSONObject().put("id", String.valueOf(standIn.server.blogs.size() + 1))
                    .put("uid", user.getString("id")).put("content", content).put("type", "0")
                    .put("pic_num", String.valueOf(pictures)).put("longitude", "").put("latitude", "").put("city", "")
                    .put("address", "").put("create_time", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("files", files).put("comments", new JSONArray()).put("praises", new JSONArray());
            standIn.server.blogs.add(blog);
            return blog;
        }
    }

    /**
     * Throws ClassCastException when the view is not a TextView and NullPointerException when root
     * has no view with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Counts adapter items, the header row included, not the children laid out.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Advances the main looper's clock by millis and runs what falls due, such as layout passes
     * and delayed posts.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The layout's refresh listener, as a pull from the top calls it once the spinner has settled. */
    private static void pull(SwipeRefreshLayout refresh) {
        // Reads the private mListener field, so this depends on that field's name inside
        // SwipeRefreshLayout.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
    }

    @Test
    public void myAlbumShowsMeAndMyPostsRefreshesPagesAndOffersPublishing() throws Exception {
        // Twelve posts of mine and one of friend's: only mine may appear, ten to a page.
        for (int i = 1; i <= 12; i++) {
            post(me, "post " + i, 1);
        }
        post(friend, "not mine", 1);
        MyPhotosActivity album = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        RecyclerView list = album.findViewById(R.id.recycler);
        // 11 = the header plus the first page of ten.
        StandIn.await(() -> count(list) == 11);
        idle(100);
        assertEquals("我的相册", text(album, R.id.title));
        assertEquals("user1", text(album, R.id.myphotos_header_nickname));
        ImageView avatar = album.findViewById(R.id.myphotos_header_avatarImg);
        // With no image of their own, the header's avatar and cover come from the app's mipmap
        // resources.
        assertEquals(R.mipmap.moren_touxiang, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        ImageView cover = album.findViewById(R.id.myphotos_header_coverImg);
        assertEquals(R.mipmap.moren_750, shadowOf(cover.getDrawable()).getCreatedFromResId());
        // The edit control shows only on one's own album; the next test expects it gone on another
        // user's.
        assertEquals(View.VISIBLE, album.findViewById(R.id.myphotos_header_edit).getVisibility());
        // Child 1 is the first post under the header, and the newest comes first: "post 12".
        assertEquals("post 12", text(list.getChildAt(1), R.id.item_my_photos_content));

        // Scrolling near the end loads the second page. The two remaining posts make 13 items,
        // with the oldest, "post 1", at position 12.
        list.smoothScrollToPosition(10);
        idle(2000);
        StandIn.await(() -> count(list) == 13);
        list.scrollToPosition(12);
        idle(100);
        assertEquals("post 1", text(list.getLayoutManager().findViewByPosition(12), R.id.item_my_photos_content));

        // A pull reloads from page one. With 13 posts of mine, the count goes back to 11, and the
        // new two-picture post tops the list with its picture count.
        post(me, "newest", 2);
        pull(album.findViewById(R.id.swipe_refresh));
        StandIn.await(() -> count(list) == 11);
        list.scrollToPosition(0);
        idle(100);
        assertEquals("newest", text(list.getChildAt(1), R.id.item_my_photos_content));
        assertEquals("共2张", text(list.getChildAt(1), R.id.item_my_photos_count));

        // Granted up front, so the publish button goes straight to its choice dialog.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        album.findViewById(R.id.myphotos_header_publishImg).performClick();
        // button1 is the dialog's positive button and leads to CameraPhotoActivity, closing the
        // dialog. getNextStartedActivity removes each intent it returns, so the next call sees
        // only the second choice: button2, which leads to ReleaseActivity.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("com.elrabex.caikerr.CameraPhotoActivity", shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        album.findViewById(R.id.myphotos_header_publishImg).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertEquals("com.elrabex.caikerr.ReleaseActivity", shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersAlbumShowsThatUserWithoutEditControls() throws Exception {
        post(friend, "friend's post", 1);
        post(me, "mine", 1);
        // otherUserJson supplies the header's user, so the nickname shown is "Friend" from here,
        // not the server's "user2".
        AppConfig.otherUserJson = new JSONObject().put("uid", friend.getString("id")).put("nickname", "Friend")
                .put("avatar", "").put("cover_url", "");
        // type 2 opens the album of otherUserJson's uid.
        Intent intent = new Intent(app, MyPhotosActivity.class).putExtra("type", 2);
        MyPhotosActivity album = Robolectric.buildActivity(MyPhotosActivity.class, intent).setup().get();
        RecyclerView list = album.findViewById(R.id.recycler);
        // 2 = the header plus friend's one post; "mine" is left out.
        StandIn.await(() -> count(list) == 2);
        idle(100);
        assertEquals("Friend", text(album, R.id.myphotos_header_nickname));
        assertEquals(View.GONE, album.findViewById(R.id.myphotos_header_edit).getVisibility());
        assertEquals("friend's post", text(list.getChildAt(1), R.id.item_my_photos_content));
    }

    @Test
    public void aResumeBeforeTheAnswerLeavesNoLoadingDialogNorTwiceTheRows() throws Exception {
        post(me, "mine", 1);
        MyPhotosActivity album;
        synchronized (standIn.server) { // the server answers once the screen has paused and resumed
            album = Robolectric.buildActivity(MyPhotosActivity.class).setup().pause().resume().get();
        }
        RecyclerView list = album.findViewById(R.id.recycler);
        // No change in rows or dialogs marks the end, so the test waits a fixed second of wall
        // time for the answers to both the first load and the resume.
        long both = System.currentTimeMillis() + 1000;
        StandIn.await(() -> System.currentTimeMillis() > both);
        // Still the header plus one post: a later answer did not add its rows a second time.
        assertEquals(2, count(list));
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!dialog.isShowing());
        }
    }

    /** From the album's row to the post's details, as the user goes. */
    private PhotosDetailsActivity openDetails(JSONObject blog) {
        // Expects exactly one post of mine, in row 1; clicking it starts the details screen.
        MyPhotosActivity album = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        RecyclerView list = album.findViewById(R.id.recycler);
        StandIn.await(() -> count(list) == 2);
        idle(100);
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        // Built from the started intent, so the details screen gets the extras the album put in
        // it.
        PhotosDetailsActivity details = Robolectric.buildActivity(PhotosDetailsActivity.class, intent).setup().get();
        GridView pictures = details.findViewById(R.id.gv_all_image);
        // The picture grid gets its adapter only once the post's details have loaded.
        StandIn.await(() -> pictures.getAdapter() != null);
        idle(100);
        return details;
    }

    private static RecyclerView comments(PhotosDetailsActivity details) {
        return details.findViewById(R.id.recycler_view);
    }

    private static void menu(PhotosDetailsActivity details, int item) {
        // A second of looper time lets earlier posted work run before the more button opens its
        // popup.
        idle(1000);
        details.findViewById(R.id.iv_all_more).performClick();
        // The popup is taken as the latest one the application shadow saw, then the item inside
        // its content view is clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
    }

    @Test
    public void detailsShowPostAndTakeCommentsAndPraise() throws Exception {
        JSONObject blog = post(me, "hello", 2);
        // A comment from friend is added under the server's lock before the screen opens.
        synchronized (standIn.server) {
            blog.getJSONArray("comments").put(new JSONObject().put("id", "1").put("uid", friend.getString("id"))
                    .put("comment_info", "first!").put("comment_time", "1700000000").put("to_uid", ""));
        }
        PhotosDetailsActivity details = openDetails(blog);
        RecyclerView list = comments(details);
        assertEquals("hello", text(details, R.id.tv_all_content));
        assertEquals("user1", text(details, R.id.tv_nickname));
        // Formatted with the app's own DateUtils.formatTime, so the check follows whatever format
        // it uses.
        assertEquals(DateUtils.formatTime(blog.getString("create_time"), true), text(details, R.id.tv_release_time));
        assertEquals(2, ((GridView) details.findViewById(R.id.gv_all_image)).getAdapter().getCount());
        // With no praises yet, the praise strip is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_praise).getVisibility());
        // 2 = the header plus the one comment.
        assertEquals(2, count(list));
        assertEquals("first!", text(list.getChildAt(1), R.id.item_comment_content));
        assertEquals("user2", text(list.getChildAt(1), R.id.item_comment_name));

        EditText input = details.findViewById(R.id.icc_comment_input);
        // The surrounding spaces and the supplementary character (a surrogate pair) are dropped.
        // Both the server's copy and the row read "nice", and the input is cleared.
        input.setText(" nice \uD83D\uDE00 ");
        details.findViewById(R.id.tv_send).performClick();
        StandIn.await(() -> count(list) == 3);
        idle(100);
        // The server appends the new comment at index 1, while the list shows it first, in row 1.
        assertEquals("nice", blog.getJSONArray("comments").getJSONObject(1).getString("comment_info"));
        assertEquals("nice", text(list.getChildAt(1), R.id.item_comment_content));
        assertEquals("", input.getText().toString());

        GridView praises = details.findViewById(R.id.gv_all_praise);
        // The same menu item toggles. The first use adds a praise by me and shows a toast; the
        // second removes it again.
        menu(details, R.id.iv_praise);
        StandIn.await(() -> praises.getAdapter().getCount() == 1);
        assertEquals(me.getString("id"), blog.getJSONArray("praises").getJSONObject(0).getString("uid"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        menu(details, R.id.iv_praise);
        StandIn.await(() -> praises.getAdapter().getCount() == 0);
        assertEquals(0, blog.getJSONArray("praises").length());

        // The talk item moves focus to the comment input.
        menu(details, R.id.iv_talking);
        assertTrue(input.hasFocus());

        // A comment added directly on the server appears only after a pull. 4 = the header plus
        // three comments, newest first, and the picture grid still holds 2.
        synchronized (standIn.server) {
            blog.getJSONArray("comments").put(new JSONObject().put("id", "3").put("uid", friend.getString("id"))
                    .put("comment_info", "again").put("comment_time", "1700000100").put("to_uid", ""));
        }
        pull(details.findViewById(R.id.refresh_layout));
        StandIn.await(() -> count(list) == 4);
        idle(100);
        assertEquals("again", text(list.getChildAt(1), R.id.item_comment_content));
        assertEquals(2, ((GridView) details.findViewById(R.id.gv_all_image)).getAdapter().getCount());
    }

    @Test
    public void aPictureOpensTheViewerAtThatPicture() throws Exception {
        PhotosDetailsActivity details = openDetails(post(me, "two", 2));
        GridView pictures = details.findViewById(R.id.gv_all_image);
        // Tapping the second picture opens the viewer at index 1, shown 1-based as "2/2"; paging
        // to 0 updates the indicator at once.
        pictures.getChildAt(1).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityTransitionToActivity.class.getName(), intent.getComponent().getClassName());
        ActivityTransitionToActivity viewer = Robolectric.buildActivity(ActivityTransitionToActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(viewer, R.id.text_indicator));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.text_indicator));
    }

    @Test
    public void photosScreenHasItsTitleAddAndBack() {
        // The album list screen: its add button starts ReleaseActivity, and back finishes it.
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        assertEquals("相册", text(photos, R.id.photos_header_title));
        photos.findViewById(R.id.photos_header_add).performClick();
        assertEquals("com.elrabex.caikerr.ReleaseActivity", shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
        photos.findViewById(R.id.back_img).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void aCommentEmptyAfterFilteringIsRefusedOnScreen() throws Exception {
        JSONObject blog = post(me, "hello", 1);
        PhotosDetailsActivity details = openDetails(blog);
        ((EditText) details.findViewById(R.id.icc_comment_input)).setText(" \uD83D\uDE00 ");
        // Only spaces and a supplementary character, so nothing is left once they are filtered.
        details.findViewById(R.id.tv_send).performClick();
        // Half a second lets the toast be shown; afterwards the post still has no comments.
        idle(500);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, blog.getJSONArray("comments").length());
    }

    @Test
    public void serverRefusesUnknownPostsRepeatedPraiseAndForeignAlbums() throws Exception {
        String blog = post(me, "hello", 1).getString("id");
        List<String> answers = new ArrayList<>();
        // Collects each answer in arrival order: "ok" for a success, the server's message for a
        // failure.
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(String api, String response) {
                answers.add("ok");
            }

            @Override
            public void onFailure(String api, String message) {
                answers.add(message);
            }
        };
        ApiClient api = ApiClient.getInstance().getApi();
        // Three calls on the unknown id "999" are all refused with the same message, so the order
        // in which they arrive doesn't matter.
        api.getBlogDetail(app, "999", callback);
        api.praiseBlog(app, "999", callback);
        api.addBlogComment(app, "hi", "999", "", callback);
        StandIn.await(() -> answers.size() == 3);
        assertEquals(List.of("动态不存在", "动态不存在", "动态不存在"), answers);
        answers.clear();
        // Each of the following calls waits for the previous answer, so the list's order is the
        // order sent. An unpraise before any praise is refused, the first praise passes, and a
        // second praise is refused.
        api.unpraiseBlog(app, blog, callback);
        StandIn.await(() -> answers.size() == 1);
        api.praiseBlog(app, blog, callback);
        StandIn.await(() -> answers.size() == 2);
        api.praiseBlog(app, blog, callback);
        StandIn.await(() -> answers.size() == 3);
        // A getBlogs request for friend's posts, with these arguments, is refused.
        api.getBlogs(app, 1, friend.getString("id"), "", 0, callback);
        StandIn.await(() -> answers.size() == 4);
        assertEquals(List.of("还没有赞过", "ok", "已经赞过了", "请先登录"), answers);
    }
}

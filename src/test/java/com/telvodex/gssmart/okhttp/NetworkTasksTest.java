/*
 * Exercises the network tasks (PostTask, GetTask, PostTaskToString and GetTaskToString) against
 * the backend replacement, which is started before each test. Each test builds a task with a plain
 * Activity, a URL, false for the flag and a Reply, executes it, and then blocks in Backend.waitFor
 * until the Reply has recorded a value or an error code. The tests cover parsing into a bean,
 * plain JSON when no class is given, an unparsed string reply, and error code 0 both for an empty
 * response body and for a server that cannot be reached.
 */
package com.telvodex.gssmart.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.bean.FactoryBean;
import com.telvodex.gssmart.bean.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The network layer's tasks against the running backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTasksTest {
    /**
     * Every task URL except the unreachable one is built from this prefix, and requests to it are
     * expected to reach the backend started in setUp.
     */
    private static final String BASE = "http://203.0.113.10:18011/GuSuCun/";

    private Activity activity;

    /** Records what a task hands to its listener. */
    static class Reply<T> implements ResultListener<T> {
        /**
         * On success only value is set and on error only error is set; done checks either one.
         */
        T value;
        Integer error;

        @Override
        public void succ(T t) {
            value = t;
        }

        @Override
        public void error(int code) {
            error = code;
        }

        /**
         * A success carrying a null value does not count as done, so waitFor would keep waiting.
         */
        boolean done() {
            return value != null || error != null;
        }
    }

    @Before
    public void setUp() {
        // The backend is started before each test so that every task has a server to answer it.
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void postParsesTheReplyIntoTheBean() throws Exception {
        Reply<LoginBean> reply = new Reply<>();
        RequestBody body = new FormBody.Builder().add("username", "admin").add("password", "123456").build();
        new PostTask<>(activity, LoginBean.class, BASE + "TDUser/login", body, false, reply).execute();
        Backend.waitFor(reply::done);
        assertEquals(200, reply.value.getCode());
        assertEquals("admin", reply.value.getData().getUserId());
    }

    @Test
    public void getParsesAPageIntoTheBean() throws Exception {
        // A record with this loudonghao is stored first, then searched by the same key. The count
        // of 1 below expects no other row to match A-17.
        Backend.post("/GuSuCun/TCSzglZcglJyxglGyy/insert", Collections.singletonMap("loudonghao", "A-17"));
        Reply<FactoryBean> reply = new Reply<>();
        new GetTask<>(activity, FactoryBean.class, BASE + "TCSzglZcglJyxglGyy/findall?currPage=0&pageSize=10&key=A-17", false, reply).execute();
        Backend.waitFor(reply::done);
        assertEquals(1, reply.value.getCount());
        assertEquals("A-17", reply.value.getRows().get(0).getLoudonghao());
    }

    @Test
    public void getWithoutClassGivesPlainJson() throws Exception {
        Reply<List<Object>> reply = new Reply<>();
        // With a null class the reply arrives as plain parsed JSON: a list whose first element is
        // a Map with androidversion "1.0".
        new GetTask<List<Object>>(activity, null, BASE + "TMVersion/find", false, reply).execute();
        Backend.waitFor(reply::done);
        assertTrue(reply.value.get(0) instanceof Map);
        assertEquals("1.0", ((Map<?, ?>) reply.value.get(0)).get("androidversion"));
    }

    @Test
    public void plainUpdateReplyReachesTheListenerUnparsed() throws Exception {
        Reply<String> reply = new Reply<>();
        // The update reply is plain text, so the listener receives the string 修改成功 as it was sent.
        RequestBody body = RequestBody.create(OkHttpCons.MEDIA_TYPE_JSON, "{\"userId\":\"admin\",\"password\":\"123456\"}");
        new PostTask<String>(activity, null, BASE + "TDUser/update", body, false, reply).execute();
        Backend.waitFor(reply::done);
        assertEquals("修改成功", reply.value);
    }

    @Test
    public void emptyBodyIsAnError() throws Exception {
        Reply<String> upload = new Reply<>();
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("multipartFile", "empty.png", RequestBody.create(OkHttpCons.MEDIA_TYPE_PNG, new byte[0]));
        // An empty PNG is uploaded first. The reply is a JSON array whose first element is the
        // stored path.
        new PostTaskToString(activity, BASE + "TMFujian/SaveSource", parts, false, upload).execute();
        Backend.waitFor(upload::done);
        String path = com.alibaba.fastjson.JSON.parseArray(upload.value).getString(0);

        Reply<String> reply = new Reply<>();
        // Removing "/GuSuCun/" from BASE leaves the server root, and "/GuSuCun" plus the returned
        // path is appended to it to fetch the empty file.
        new GetTaskToString(activity, BASE.replace("/GuSuCun/", "") + "/GuSuCun" + path, false, reply).execute();
        Backend.waitFor(reply::done);
        assertNull(reply.value);
        // An empty body is reported through error with code 0, and succ is never called.
        assertEquals(Integer.valueOf(0), reply.error);
    }

    @Test
    public void unreachableServerIsAnError() throws Exception {
        Reply<LoginBean> reply = new Reply<>();
        // Port 1 on loopback is expected to refuse the connection, which is reported with the same
        // code 0 as an empty body.
        new GetTask<>(activity, LoginBean.class, "http://127.0.0.1:1/GuSuCun/TDUser/find", false, reply).execute();
        Backend.waitFor(reply::done);
        assertEquals(Integer.valueOf(0), reply.error);
    }
}

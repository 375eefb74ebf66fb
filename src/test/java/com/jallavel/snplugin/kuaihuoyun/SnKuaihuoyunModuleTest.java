/*
 * Drives the plugin module through init, start and stop with a recording callback and checks the
 * answers. Each call must answer exactly once before it returns, which lastAnswer checks and
 * consumes. The tests expect code 0 on success and code -1 on failure, with the SDK's error code
 * and message passed on. LocationOpenApi keeps its initialised flag and in-transit notes in static
 * fields, so the note numbers don't collide: W1 and W2 are stopped again after being started, and
 * W3 is never started.
 */
package com.jallavel.snplugin.kuaihuoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.listener.OnResultListener;

import io.dcloud.feature.uniapp.UniSDKInstance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnKuaihuoyunModuleTest {

    /**
     * All four keys are non-empty, so LocationOpenApi.init answers onSuccess.
     */
    private static final String KEYS = "{'appId':'a','appSecurity':'s','enterpriseSenderCode':'e','environment':'debug'}";

    private final SnKuaihuoyunModule module = new SnKuaihuoyunModule();
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
    }

    private JSONObject lastAnswer() {
        // Exactly one answer must be waiting; removing it leaves the list empty for the next
        // call's check.
        assertEquals(1, answers.size());
        return (JSONObject) answers.remove(0);
    }

    @Test
    public void initAnswersCodeZeroForFullKeys() {
        module.init(JSON.parseObject(KEYS), answers::add);
        // The whole answer must be just code 0, with no other keys.
        assertEquals("{\"code\":0}", lastAnswer().toJSONString());
    }

    @Test
    public void initPassesSdkErrorThroughWhenKeyMissing() {
        final String[] sdk = new String[2];
        // Asks the SDK directly for the error it gives when enterpriseSenderCode is null, so the
        // expected code and message come from the SDK rather than being written here.
        LocationOpenApi.init(RuntimeEnvironment.getApplication(), "a", "s", null, "debug", new OnResultListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                sdk[0] = errorCode;
                sdk[1] = errorMsg;
            }
        });
        module.init(JSON.parseObject("{'appId':'a','appSecurity':'s','environment':'debug'}"), answers::add);
        JSONObject answer = lastAnswer();
        // The literal -1 is boxed to an Integer, so the module must store the code as an Integer,
        // not a Long.
        assertEquals(-1, answer.get("code"));
        assertEquals(sdk[0], answer.get("errorCode"));
        assertEquals(sdk[1], answer.get("errorMsg"));
    }

    @Test
    public void startAndStopTwoNotes() {
        module.init(JSON.parseObject(KEYS), answers::add);
        // Consumes the init answer so that the start answer is checked on its own.
        lastAnswer();
        String notes = "{'notes':[{'shippingNoteNumber':'W1','serialNumber':'0000'},"
                + "{'shippingNoteNumber':'W2','serialNumber':'0000'}]}";
        module.start(JSON.parseObject(notes), answers::add);
        assertEquals(0, lastAnswer().get("code"));
        module.stop(JSON.parseObject(notes), answers::add);
        assertEquals(0, lastAnswer().get("code"));
    }

    @Test
    public void stopOfNoteNeverStartedFails() {
        module.init(JSON.parseObject(KEYS), answers::add);
        lastAnswer();
        // W3 was never started, so the SDK's check finds it not in transit and fails.
        module.stop(JSON.parseObject("{'notes':[{'shippingNoteNumber':'W3','serialNumber':'0000'}]}"), answers::add);
        assertEquals(-1, lastAnswer().get("code"));
    }

    @Test
    public void startWithoutNotesThrows() {
        // No init is done and "notes" is absent; the module is expected to throw rather than
        // answer.
        assertThrows(NullPointerException.class, () -> module.start(new JSONObject(), answers::add));
    }
}

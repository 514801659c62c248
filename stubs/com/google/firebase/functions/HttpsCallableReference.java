// Stand-in for Firebase's HttpsCallableReference: call() answers on the main looper. "sendMessage"
// (the chat backend) replies in the chat-completion shape, computed from the messages it is given;
// any other name, or data without messages, fails with FirebaseFunctionsException.
package com.google.firebase.functions;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real client, which sends the call over HTTPS to a deployed function, this one
 * computes the answer in process and settles the task on the main looper, so the task stays
 * pending until that looper runs.
 */
public final class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public Task<HttpsCallableResult> call(@Nullable Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(new HttpsCallableResult(answer(data)));
            } catch (FirebaseFunctionsException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private Object answer(Object data) throws FirebaseFunctionsException {
        if (!"sendMessage".equals(name)) {
            throw new FirebaseFunctionsException("Function not found: " + name,
                    FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
        return sendMessage(data);
    }

    /**
     * {"messages": [{"role", "content"}, ...]} → {"choices": [{"message": {"role": "assistant",
     * "content": reply}}]}, the reply quoting the last user message and counting the messages.
     */
    private static HashMap<String, Object> sendMessage(Object data)
            throws FirebaseFunctionsException {
        Object messages = data instanceof Map ? ((Map<?, ?>) data).get("messages") : null;
        if (!(messages instanceof List) || ((List<?>) messages).isEmpty()) {
            throw new FirebaseFunctionsException("sendMessage needs a non-empty \"messages\" list",
                    FirebaseFunctionsException.Code.INVALID_ARGUMENT, data);
        }
        List<?> list = (List<?>) messages;
        String lastContent = null;
        String lastUserContent = null;
        for (Object item : list) {
            if (!(item instanceof Map)) {
                throw new FirebaseFunctionsException("Each message must be a map of role and content",
                        FirebaseFunctionsException.Code.INVALID_ARGUMENT, item);
            }
            Map<?, ?> message = (Map<?, ?>) item;
            Object content = message.get("content");
            lastContent = content == null ? "" : content.toString();
            if ("user".equals(message.get("role"))) {
                lastUserContent = lastContent;
            }
        }
        // The reply is built locally, not by a model: the messages system "Be short" and user "Hi"
        // give You said: "Hi" (2 messages received).
        String quoted = lastUserContent != null ? lastUserContent : lastContent;
        String reply = "You said: \"" + quoted + "\" (" + list.size()
                + (list.size() == 1 ? " message" : " messages") + " received).";

        HashMap<String, Object> message = new HashMap<>();
        message.put("role", "assistant");
        message.put("content", reply);
        HashMap<String, Object> choice = new HashMap<>();
        choice.put("message", message);
        ArrayList<HashMap<String, Object>> choices = new ArrayList<>();
        choices.add(choice);
        HashMap<String, Object> result = new HashMap<>();
        result.put("choices", choices);
        return result;
    }
}

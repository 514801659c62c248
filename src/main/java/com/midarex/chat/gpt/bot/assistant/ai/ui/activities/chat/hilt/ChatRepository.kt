/*
 * Sends the chat history to a Firebase callable function and turns the reply into a Retrofit
 * Response. The suspend function maps each message, posts them all under one key, and waits on the
 * callable's task through suspendCoroutine. It then reads the message of every returned choice
 * into a MessageResponse list.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt

import android.util.Log
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response

class ChatRepository @Inject constructor() {
    suspend fun postChatRequest(
        chatMessages: List<ChatMessage>,
    ): Response<CompletionResponse> {
        val messages = chatMessages.map { it.toMap() }

        // The callable receives a single map whose messages entry holds the mapped history.
        val data = hashMapOf("messages" to messages)

        // Suspends until the completion listener resumes it with the parsed list or with the
        // call's exception.
        val response = suspendCoroutine<ArrayList<MessageResponse>> { continuation ->
            FirebaseFunctions.getInstance().getHttpsCallable("sendMessage")
                .call(data)
                .continueWith { task ->
                    val resultData = task.result?.data
                    Log.e("RRR", "continueWith: $resultData")
                    // Passes on only the callable's data payload, so the listener's task result is
                    // that payload; on a failed call, reading the result throws and this task
                    // fails as well.
                    resultData
                }
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        val e = task.exception
                        // Every failure resumes the coroutine with its exception.
                        if (e is FirebaseFunctionsException) {
                            val code = e.code
                            val details = e.details
                            continuation.resumeWithException(e)
                        } else if (e != null) {
                            continuation.resumeWithException(e)
                        }
                        return@addOnCompleteListener
                    }

                    val responseList = ArrayList<MessageResponse>()
                    val resultData = task.result
                    // A payload that is not a map yields an empty list rather than an error.
                    if (resultData is HashMap<*, *>) {
                        val choices =
                            resultData["choices"] as ArrayList<HashMap<String, Any?>>
                        choices.forEach { choice ->
                            val messageData = choice["message"] as HashMap<*, *>
                            // A missing role or content becomes an empty string; choices
                            // [{message: {role: assistant, content: Hi}}] gives one
                            // MessageResponse with role assistant and content Hi.
                            val assistantRole = messageData["role"] as String? ?: ""
                            val assistantContent = messageData["content"] as String? ?: ""
                            responseList.add(
                                MessageResponse(
                                    ChatMessage(role = assistantRole, content = assistantContent)
                                )
                            )
                        }
                    }
                    continuation.resume(responseList)
                }
        }

        // Always wrapped as a success; failures reach the caller as exceptions thrown from the
        // suspension instead.
        return Response.success(CompletionResponse(response))
    }
}

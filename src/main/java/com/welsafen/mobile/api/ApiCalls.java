/*
 * Builds authorized OkHttp requests for comments, user search, logout and payment, and wraps each
 * one in an RxJava Observable that runs the blocking call when subscribed. Each endpoint method
 * pairs a request builder with a matching ResponseParser and hands both to executeCall. execute
 * then performs the synchronous call on the subscribing thread and parses the Response. On success
 * it emits one item followed by completion; on an IO or parse failure it logs the exception and
 * sends it to onError. Calls share nothing except the OkHttpClient passed in.
 */
package com.welsafen.mobile.api;

import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.api.call.CommentsResult;
import com.welsafen.mobile.api.call.CommentsResult.GetCommentsParser;
import com.welsafen.mobile.api.call.CommentsResult.GetCommentsRequest;
import com.welsafen.mobile.api.call.DeleteCommentResult;
import com.welsafen.mobile.api.call.DeleteCommentResult.DeleteCommentParser;
import com.welsafen.mobile.api.call.DeleteCommentResult.DeleteCommentRequest;
import com.welsafen.mobile.api.call.LogoutResult;
import com.welsafen.mobile.api.call.LogoutResult.LogoutParser;
import com.welsafen.mobile.api.call.LogoutResult.LogoutRequest;
import com.welsafen.mobile.api.call.SendCommentResult;
import com.welsafen.mobile.api.call.SendCommentResult.SendCommentParser;
import com.welsafen.mobile.api.call.SendCommentResult.SendCommentRequest;
import com.welsafen.mobile.api.call.SuccessResponse;
import com.welsafen.mobile.api.call.UsersResult;
import com.welsafen.mobile.api.call.UsersResult.GetUsersParser;
import com.welsafen.mobile.api.call.UsersResult.GetUsersRequest;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.utils.AppUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public final class ApiCalls {

    public static Observable<CommentsResult> getComments(
        final OkHttpClient client,
        final String baseUrl,
        final String token,
        final String id,
        final int limit,
        final int offset
    ) {
        // The same limit goes to both the request and the parser, because the parser sets hasMore
        // by comparing the number of comments received with this value; different values would
        // misreport whether more pages exist.
        Request request = new GetCommentsRequest(baseUrl, token).setLimit(limit).setId(id).setOffset(offset).build();
        return executeCall(client, request, new GetCommentsParser(limit));
    }

    public static Observable<SendCommentResult> sendComment(
        final OkHttpClient client,
        final String baseUrl,
        final String token,
        final String message,
        final String id
    ) {
        Request request = new SendCommentRequest(baseUrl, token).setId(id).setMessage(message).build();
        return executeCall(client, request, new SendCommentParser());
    }

    public static Observable<DeleteCommentResult> deleteComment(
        final OkHttpClient client,
        final String baseUrl,
        final String token,
        final String id,
        final String commentId
    ) {
        Request request = new DeleteCommentRequest(baseUrl, token).setId(id).setCommentId(commentId).build();
        return executeCall(client, request, new DeleteCommentParser());
    }

    public static Observable<UsersResult> getUsers(
        final OkHttpClient client,
        final String baseUrl,
        final String token,
        final String query
    ) {
        Request request = new GetUsersRequest(baseUrl, token).setQuery(query).build();
        // The parser gets DEFAULT_LIMIT because this builder never changes the request's limit, so
        // the page size sent and the size checked for hasMore stay equal.
        return executeCall(client, request, new GetUsersParser(GetUsersRequest.DEFAULT_LIMIT));
    }

    public static Observable<LogoutResult> logout(
        final OkHttpClient client,
        final String baseUrl,
        final String token,
        final String loginEventId
    ) {
        Request request = new LogoutRequest(baseUrl, token).setLoginEventId(loginEventId).build();
        return executeCall(client, request, new LogoutParser());
    }

    /**
     * Unlike the other calls, the caller supplies a fully built Request, and only the success
     * parser is chosen here.
     */
    public static Observable<SuccessResponse> processPayment(
        final OkHttpClient client,
        final Request request
    ) {
        return executeCall(client, request, new SuccessResponse.SuccessResponseParser());
    }


    /**
     * Nothing is sent until subscription, and each subscription runs execute again, so subscribing
     * twice sends the request twice.
     */
    public static <T> Observable<T> executeCall(
        final OkHttpClient client,
        final Request request,
        final ResponseParser<? super T> responseParser
    ) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                execute(client, request, subscriber, responseParser);
            }
        });
    }

    /**
     * The cast from the parser's result to T is unchecked and erased, so it adds no runtime check;
     * type agreement rests on pairing each request with its own parser.
     */
    @SuppressWarnings("unchecked")
    public static <T> void execute(
        final OkHttpClient client,
        final Request request,
        final Subscriber<? super T> subscriber,
        final ResponseParser<? super T> responseParser
    ) {

        try {
            Call call = client.newCall(request);
            // Blocks the subscribing thread until the response headers arrive, or throws
            // IOException on network failure or cancellation.
            Response response = call.execute();

            // Parsers report bad status codes, missing or unreadable bodies and bad JSON as
            // ResponseErrorException, which is handled below like an IO failure.
            T result = (T) responseParser.parse(response);

            subscriber.onNext(result);
            // Completion follows the single onNext directly, so a successful call always yields
            // exactly one value.
            subscriber.onCompleted();
        } catch (IOException e) {
            AppUtils.logCrashlyticsException(e);
            subscriber.onError(e);
        } catch (ResponseErrorException e) {
            AppUtils.logCrashlyticsException(e);
            subscriber.onError(e);
        }
    }


}

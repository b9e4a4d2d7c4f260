/*
 * Bundles what one OSS request needs while it runs: the request, the OkHttp client that carries
 * it, an optional Android context, a credential provider, completion and progress callbacks, and a
 * cancellation handler. The constructors set the client, request and context, and create a new
 * CancellationHandler for each task. The credential provider and both callbacks stay null until
 * their setters are called, so code that reads them must allow for null.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import okhttp3.OkHttpClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.network.CancellationHandler;
import com.alibaba.sdk.android.oss.model.OSSResult;

public class OssRequestTask <Request extends OSSRequest, Result extends OSSResult> {
        /**
         * This is null when the task is built through the two-argument constructor.
         */
        public Context context;
        public OSSCredentialProvider credentialProvider;
        /**
         * Stored raw; getCompletedCallback returns it typed to this task's Request and Result
         * parameters, and setCompletedCallback only accepts that typed form.
         */
        public OSSCompletedCallback completedCallback;
        public OSSProgressCallback progressCallback;
        /**
         * Created fresh in the constructor, so each task has its own handler and cancelling one
         * task does not touch another.
         */
        public CancellationHandler controller;

        public Request request;
        public OkHttpClient httpClient;

        public OssRequestTask(OkHttpClient wrapped, Request request, Context context) {
                this.controller = new CancellationHandler();
                this.setHttpClient(wrapped);
                this.setRequest(request);
                this.context = context;
        }

        public OSSCredentialProvider getCredentialProvider() {
                return credentialProvider;
        }


        /**
         * Get the Context.
         * @return Context
         */
        public Context getContext() {
                return context;
        }

        /**
         * Get original httpclient
         * @return httpClient
         */
        public OkHttpClient getHttpClient() {
                return this.httpClient;
        }

        /**
         * Get task controller
         * @return CancellationHandler
         */
        public CancellationHandler getController() {
                return this.controller;
        }

        /**
         * Get complete callback
         * @return completedCallback
         */
        public OSSCompletedCallback<Request, Result> getCompletedCallback() {
                return completedCallback;
        }

        /**
         * Get progress callback
         * @return progressCallback
         */
        public OSSProgressCallback getProgressCallback(){
                return progressCallback;
        }

        public Request getRequest() {
                return this.request;
        }

        /**
         * Delegates with a null context, so getContext returns null for tasks built this way.
         */
        public OssRequestTask(OkHttpClient wrapped, Request request) {
                this(wrapped, request, null);
        }

        public void setRequest(Request request) {
                this.request = request;
        }

        public void setHttpClient(OkHttpClient wrapped) {
                this.httpClient = wrapped;
        }

        public void setCompletedCallback(OSSCompletedCallback<Request, Result> completedCallback) {
                this.completedCallback = completedCallback;
        }

        public void setProgressCallback(OSSProgressCallback progressCallback) {
                this.progressCallback = progressCallback;
        }

        public void setCredentialProvider(OSSCredentialProvider credentialProvider) {
                this.credentialProvider = credentialProvider;
        }
}

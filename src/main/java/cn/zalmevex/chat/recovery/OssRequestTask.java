package cn.zalmevex.chat.recovery;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import okhttp3.OkHttpClient;

/**
 * Bundles one request with its HTTP client, context, callbacks and a controller of its own.
 */
public class OssRequestTask <Request extends OSSRequest, Result extends StorageResult> {
        public Context context;
        public CredentialProvider credentialProvider;
        public CompletedCallback completedCallback;
        public ProgressCallback progressCallback;
        public TaskController controller;

        public Request request;
        public OkHttpClient httpClient;

        public OssRequestTask(OkHttpClient wrapped, Request request, Context context) {
                // Every task gets a fresh controller, so controlling one task never touches
                // another.
                this.controller = new TaskController();
                this.setHttpClient(wrapped);
                this.setRequest(request);
                // May be null when built through the two-argument constructor.
                this.context = context;
        }

        /**
         * The credential provider and both callbacks stay null until their setters are called.
         */
        public CredentialProvider getCredentialProvider() {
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
         * @return originalClient
         */
        public OkHttpClient getHttpClient() {
                return this.httpClient;
        }

        /**
         * Get task controller
         * @return TaskController
         */
        public TaskController getController() {
                return this.controller;
        }

        /**
         * Get complete callback
         * @return completedCallback
         */
        public CompletedCallback<Request, Result> getCompletedCallback() {
                // The raw field is returned under the Request and Result types without a check.
                return completedCallback;
        }

        /**
         * Get progress callback
         * @return progressCallback
         */
        public ProgressCallback getProgressCallback(){
                return progressCallback;
        }

        public Request getRequest() {
                return this.request;
        }

        public OssRequestTask(OkHttpClient wrapped, Request request) {
                this(wrapped, request, null);
        }

        public void setRequest(Request request) {
                this.request = request;
        }

        public void setHttpClient(OkHttpClient wrapped) {
                this.httpClient = wrapped;
        }

        public void setCompletedCallback(CompletedCallback<Request, Result> completedCallback) {
                this.completedCallback = completedCallback;
        }

        public void setProgressCallback(ProgressCallback progressCallback) {
                this.progressCallback = progressCallback;
        }

        public void setCredentialProvider(CredentialProvider credentialProvider) {
                this.credentialProvider = credentialProvider;
        }
}

/*
 * Tracks image-load requests and starts, pauses, resumes, retries or clears them as a group.
 * requests holds each request weakly, so one referenced nowhere else drops out. pendingRequests
 * holds strong references to requests stopped by a pause or queued while paused, until
 * resumeRequests or clearRequests empties it. isPaused decides whether runRequest and
 * retryFailedRequests start a request at once or queue it.
 */
package cn.zalmevex.chat.recovery;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

public class RequestTracker {
    public static final String TAG = "RequestTracker";
    public boolean isPaused;
    public final List<Request> pendingRequests = new ArrayList<>();
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());

    public boolean isPaused() {
        return this.isPaused;
    }

    public void resumeRequests() {
        this.isPaused = false;
        for (Request request : Util.getSnapshot(this.requests)) {
            // Requests that finished or are still running are left alone.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        this.pendingRequests.clear();
    }

    public void clearRequests() {
        // Loops use a snapshot so the set may change mid-loop, as it does here when removeRequest
        // deletes from requests.
        for (Request request : Util.getSnapshot(this.requests)) {
            removeRequest(request);
        }
        this.pendingRequests.clear();
    }

    public void retryFailedRequests() {
        for (Request request : Util.getSnapshot(this.requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.isPaused) {
                    request.begin();
                } else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    public void pauseRequests() {
        this.isPaused = true;
        for (Request request : Util.getSnapshot(this.requests)) {
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void pauseAllRequests() {
        this.isPaused = true;
        for (Request request : Util.getSnapshot(this.requests)) {
            // Unlike pauseRequests, completed requests are cleared too, not only running ones.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                this.pendingRequests.add(request);
            }
        }
    }

    @VisibleForTesting
    public void addRequest(Request request) {
        this.requests.add(request);
    }

    public void runRequest(@NonNull Request request) {
        this.requests.add(request);
        if (!this.isPaused) {
            request.begin();
        } else {
            // While paused the request is cleared and queued for resumeRequests to start.
            request.clear();
            Log.isLoggable(TAG, 2);
            this.pendingRequests.add(request);
        }
    }

    public boolean removeRequest(@Nullable Request request) {
        boolean isOwnedByUs = true;
        // Null counts as removed and returns true; otherwise true means the request was in either
        // collection, and only then is it cleared.
        if (request == null) {
            return true;
        }
        boolean wasTracked = this.requests.remove(request);
        boolean isPending = this.pendingRequests.remove(request);
        if (!isPending && !wasTracked) {
            isOwnedByUs = false;
        }
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}

// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): asks the system for
// runtime permissions through a headless fragment and hands the answers on as Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /** One answer per permission. The system is asked at once, for those not granted yet. */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            List<Permission> granted = new ArrayList<>();
            for (String permission : permissions) {
                granted.add(new Permission(permission, true, false));
            }
            return Observable.fromIterable(granted);
        }
        RequestFragment fragment = requestFragment();
        fragment.subject = ReplaySubject.create();
        fragment.asked = permissions;
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        return fragment.subject;
    }

    /** One answer for all: granted when all are, else with the rationale flag of any. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        }).toObservable();
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        ReplaySubject<Permission> subject;
        String[] asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (subject == null) {
                return;
            }
            for (String permission : asked) {
                boolean granted = ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED;
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(permission)) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                subject.onNext(new Permission(permission, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)));
            }
            subject.onComplete();
        }
    }
}

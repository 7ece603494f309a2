package app.register;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import app.callbacks.FailureCallback;
import app.ui.listeners.LoadResultConsumer;

import com.google.common.collect.n0_2;
import com.google.common.collect.s_2;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import lb.y_2;

import t6.u_2;

import x6.t0_2;
import x6.w1_2;

public final class BundleCursorHelper implements kf.k_2, u_2.a_2, x6.i_2.a_2, ae.f_2.a_2 {
	public final int type;

	@Override
	public final x6.i_2 e(Bundle bundle) {
		int type = this.type;
		boolean z = true;
		switch (type) {
			case 3: {
				t0_2.b_2.a_2 builder = new t0_2.b_2.a_2();
				long startMs = bundle.getLong(t0_2.b_2.b(0), 0L);
				w8.a_2.b(startMs >= 0);
				builder.a = startMs;
				long endMs = bundle.getLong(t0_2.b_2.b(1), Long.MIN_VALUE);
				if (endMs != Long.MIN_VALUE && endMs < 0) {
					z = false;
				}
				w8.a_2.b(z);
				builder.b = endMs;
				builder.c = bundle.getBoolean(t0_2.b_2.b(2), false);
				builder.d = bundle.getBoolean(t0_2.b_2.b(3), false);
				builder.e = bundle.getBoolean(t0_2.b_2.b(4), false);
				return new t0_2.c_2(builder);
			}
			default: {
				Bundle bundleTracks = bundle.getBundle(w1_2.a_2.b(0));
				bundleTracks.getClass();
				ArrayList parcelableArrayList = bundleTracks.getParcelableArrayList(Integer.toString(0, 36));
				s_2 immutableList;
				if (parcelableArrayList == null) {
					com.google.common.collect.u_2.b_2 builder = com.google.common.collect.u_2.r;
					immutableList = n0_2.u;
				} else {
					immutableList = w8.b_2.a(x6.n0_2.X, parcelableArrayList);
				}
				z7.t0_2 trackGroup = new z7.t0_2(bundleTracks.getString(Integer.toString(1, 36), ""), (x6.n0_2[]) immutableList.toArray(new x6.n0_2[0]));
				int[] iArr = bundle.getIntArray(w1_2.a_2.b(1));
				if (iArr == null) {
					iArr = new int[trackGroup.q];
				}
				boolean[] booleanArray = bundle.getBooleanArray(w1_2.a_2.b(3));
				if (booleanArray == null) {
					booleanArray = new boolean[trackGroup.q];
				}
				return new w1_2.a_2(trackGroup, bundle.getBoolean(w1_2.a_2.b(4), false), iArr, booleanArray);
			}
		}
	}

	@Override
	public final void f(uf.a_2.a_3 emitter) {
		be.c_2 config = ag.h_2.l();
		be.h_2.a_2 settingsBuilder = new be.h_2.a_2();
		settingsBuilder.a = 0L;
		be.h_2 settings = new be.h_2(settingsBuilder);
		Executor executor = config.b;
		y_2 future = lb.l_2.c(new be.a_2(config, settings), executor);
		LoadResultConsumer commandExecListener = new LoadResultConsumer(5, emitter);
		future.e(lb.k_2.a, commandExecListener);
		FailureCallback failureListener = new FailureCallback(6, emitter);
		future.d(failureListener);
	}

	public BundleCursorHelper(int i) {
		this.type = i;
	}

	@Override
	public final Object apply(Object obj) {
		int i;
		Cursor cursor = (Cursor) obj;
		i6.b_2 encoding = u_2.v;
		ArrayList arrayList = new ArrayList();
		int i2 = 0;
		while (cursor.moveToNext()) {
			byte[] blob = cursor.getBlob(0);
			arrayList.add(blob);
			i2 += blob.length;
		}
		byte[] bArr = new byte[i2];
		int i3 = 0;
		for (i = 0; i < arrayList.size(); i++) {
			byte[] bArr2 = (byte[]) arrayList.get(i);
			System.arraycopy(bArr2, 0, bArr, i3, bArr2.length);
			i3 += bArr2.length;
		}
		return bArr;
	}

	@Override
	public final String d(Context context) {
		return FirebaseCommonRegistrar.a(context);
	}
}

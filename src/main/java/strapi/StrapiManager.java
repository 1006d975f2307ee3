package strapi;

import android.content.Context;
import android.content.SharedPreferences;

import d9.g0_2;

import dj.m_2;

import e0.c_2;

import e6.a_2;

import coroutine.d_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.coroutine.n0_2;

import kj.e_2;
import kj.h;

import qj.p_2;

import rj.i_2;

public final class StrapiManager {
    public static final String PREFS_NAME;
    public static final String TOKEN_KEY;
    public static final String USER_ID_KEY;
    public final SharedPreferences prefs;

    static {
        // Key names pass through c_2.v once at class load. Every read and write must use these
        // fields so that stored values are found again.
        String prefsName = c_2.v("strapi");
        PREFS_NAME = prefsName;
        String tokenKey = c_2.v("token");
        TOKEN_KEY = tokenKey;
        String userIdKey = c_2.v("user_id");
        USER_ID_KEY = userIdKey;
    }

    public StrapiManager(Context context) {
        i_2.g(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        this.prefs = sharedPreferences;
    }

    public final void saveUserId(int userId) {
        SharedPreferences sharedPreferences = this.prefs;
        i_2.f(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        i_2.f(editor, "editor");
        editor.putInt(USER_ID_KEY, userId);
        // commit writes to disk before returning. Calling this on the main thread blocks it for
        // the write.
        editor.commit();
    }

    public final void saveToken(String value) {
        i_2.g(value, "value");
        SharedPreferences sharedPreferences = this.prefs;
        i_2.f(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        i_2.f(editor, "editor");
        editor.putString(TOKEN_KEY, value);
        // Synchronous like saveUserId, so a token saved here is visible to the next getAuthHeaders
        // call.
        editor.commit();
    }

    // Builds the bearer authorization header from the stored token.
    public final Object getAuthHeaders(d_2<? super Map<String, String>> continuation) {
        @e_2(c = "com.rentadex.kidsmap.module.strapi.StrapiManager$getAuthHeaders$2", f = "StrapiManager.kt", l = {}, m = "invokeSuspend")
        final class AuthHeadersBlock extends h implements p_2 {
            @Override
            public Object invoke(Object scope, Object completion) {
                d_2 continuation1 = (d_2) completion;
                return new AuthHeadersBlock(continuation1).invokeSuspend(m_2.a);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                g0_2.L(obj);
                // A new map on every call, so a caller can add headers without touching another
                // caller's map.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                StringBuilder sb = new StringBuilder("Bearer ");
                SharedPreferences sharedPreferences = StrapiManager.this.prefs;
                String token = sharedPreferences.getString(StrapiManager.TOKEN_KEY, "");
                // With no stored token the header is still sent, as the bare value "Bearer ".
                StringBuilder header = sb.append(token != null ? token : "");
                linkedHashMap.put("Authorization", header.toString());
                return linkedHashMap;
            }

            AuthHeadersBlock(d_2<? super AuthHeadersBlock> completion) {
                super(2, (d_2) completion);
            }

            @Override
            public final d_2<m_2> create(Object value, d_2<?> completion) {
                return (d_2<m_2>) (d_2) new AuthHeadersBlock((d_2) completion);
            }
        }
        // The preferences read runs in the block on n0_2.b, and the caller suspends until the map
        // is returned.
        return a_2.m(n0_2.b, new AuthHeadersBlock(null), continuation);
    }
}

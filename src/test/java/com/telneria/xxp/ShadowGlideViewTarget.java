package com.telneria.xxp;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Glide's view tag id, which GalaxyApplication.onCreate sets: on a device once a process, here at
 * each test's start in the same JVM. Glide refuses it once any picture has gone into a view, and a
 * screen of the test before, still loading as that test ends, may load one after it: each start
 * sets the id as a new process would.
 */
@Implements(ViewTarget.class)
public class ShadowGlideViewTarget {
    @Implementation
    public static void setTagId(int tagId) throws ReflectiveOperationException {
        Field field = ViewTarget.class.getDeclaredField("tagId");
        field.setAccessible(true);
        field.setInt(null, tagId);
    }
}

package com.telneria.commonHrm.network.rx;

import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

/** The upload body the attendance and approval uploads send their files in. */
public class RxUtilsTest {

    @Test
    public void noBodyWhenNoneOfTheFilesExists() {
        assertNull(RxUtils.filesToMultipartBody(Collections.singletonList(new File("/no/such/dir/sign.png"))));
    }
}

package com.obvalia.log.safe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/** The data-wipe service empties each directory it is given, nested folders included. */
public class DataCleanerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void directoryIsEmptiedDownToNestedFiles() throws Exception {
        File data = dir.newFolder("data");
        File nested = new File(data, "a/b");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "f.txt").createNewFile());
        assertTrue(new File(data, "top.txt").createNewFile());

        DataCleaner.deleteFilesByDirectory(data.getPath());

        assertFalse(new File(nested, "f.txt").exists());
        assertFalse(new File(data, "top.txt").exists());
    }
}

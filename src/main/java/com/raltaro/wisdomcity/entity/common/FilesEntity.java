package com.raltaro.wisdomcity.entity.common;

/**
 * A file stored on the server: the address of its thumbnail and of the file itself.
 */
public class FilesEntity {
    /**
     * The thumbnail address for grids; filePath is the full file.
     */
    private String minFilePath;
    private String filePath;

    public String getMinFilePath() {
        return minFilePath;
    }

    public String getFilePath() {
        return filePath;
    }
}

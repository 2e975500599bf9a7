/*
 * Holds the tuning values for a host-switching strategy (strategy type, maximum concurrency,
 * download and upload timeouts, wait time and try count), starting from fixed defaults. Values are
 * changed only through the setters, and none of them are checked. getTimeout picks between the two
 * timeouts according to the strategy field.
 */
package com.obvalia.network.hostswitcher;

public class HostStrategyConfig {
    private int strategytype;
    private int maxconcurrence;
    private int downloadtimeout;
    private int uploadtimeout;
    private int waittime;
    private int trycount;
    private int strategy;

    /**
     * Defaults stay in effect until a setter replaces them, so a config that is never filled from
     * elsewhere reports strategy 1, a try count of 3 and 15 for both timeouts.
     */
    public HostStrategyConfig() {
        this.strategytype = 1;
        this.maxconcurrence = 6;
        this.downloadtimeout = 15;
        this.uploadtimeout = 15;
        this.waittime = 5;
        this.trycount = 3;
        this.strategy = 1;
    }

    public int getDownloadtimeout() { return this.downloadtimeout; }

    public int getMaxconcurrence() { return this.maxconcurrence; }

    public int getStrategy() { return this.strategy; }

    public int getStrategytype() { return this.strategytype; }

    /**
     * When strategy is 1 this returns uploadtimeout; any other value returns downloadtimeout. For
     * example, with the defaults and setStrategy(2), it returns downloadtimeout, which is 15.
     */
    public int getTimeout() { return (this.strategy == 1) ? this.uploadtimeout : this.downloadtimeout; }

    public int getTrycount() { return this.trycount; }

    public int getUploadtimeout() { return this.uploadtimeout; }

    public int getWaittime() { return this.waittime; }

    public void setDownloadtimeout(int downloadtimeout) { this.downloadtimeout = downloadtimeout; }

    public void setMaxconcurrence(int maxconcurrence) { this.maxconcurrence = maxconcurrence; }

    public void setStrategy(int strategy) { this.strategy = strategy; }

    public void setStrategytype(int strategytype) { this.strategytype = strategytype; }

    public void setTrycount(int trycount) { this.trycount = trycount; }

    /**
     * Writes the same uploadtimeout field that getUploadtimeout and getTimeout read.
     */
    public void setUpoadtimeout(int uploadtimeout) { this.uploadtimeout = uploadtimeout; }

    public void setWaittime(int waittime) { this.waittime = waittime; }

    @Override
    public String toString() {
        // The strategy field is not part of this text, so two configs that differ only in strategy
        // print the same.
        return "ConfigInfo -> strategytype: " + this.strategytype + " maxconcurrence: " + this.maxconcurrence + " downloadtimeout: " + this.downloadtimeout + " uploadtimeout: " + this.uploadtimeout + " waittime: " + this.waittime + " trycount: " + this.trycount;
    }
}

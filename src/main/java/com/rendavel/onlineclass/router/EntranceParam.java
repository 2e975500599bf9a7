/*
 * Plain mutable holder for the values a classroom needs on entry: ids, flags, orientation, status
 * codes and one extra string. ClassroomRouter2 fills it through its chained setters and passes the
 * same object to enterClassroom. No setter validates or converts its input, and each field keeps
 * Java's default of 0, false or null until it is set.
 */
package com.rendavel.onlineclass.router;

public final class EntranceParam {
   /**
    * Field and accessor names mix prefixed and unprefixed forms, for example getIntensiveType next
    * to getMCId, so callers must use each name exactly as written.
    */
   private int intensiveType;
   private long mCId;
   private int mClassroomVersion;
   /**
    * The only reference field; it stays null unless setExtra is called, so any reader must handle
    * null.
    */
   private String mExtra;
   private long mHomeworkId;
   /**
    * The four boolean flags all start false; the router's setPopupHighLight writes
    * mIsPopupHighLight.
    */
   private boolean mIsParent;
   private boolean mIsPlayback;
   private boolean mIsPopupHighLight;
   private boolean mIsReview;
   private long mKId;
   /**
    * Sent as lessonid in the record-class base check.
    */
   private long mLessonId;
   private long mOrderId;
   private int mOrientation;
   private int mPrepareStatus;
   private long mPreviewId;
   private long mRewId;
   /**
    * Sent as roomid in that same check and printed in each permission log line of
    * ClassroomRouter2.
    */
   private long mRoomId;
   private long mSecId;
   private int mSource;
   /**
    * Holds the value given to setStartTime; it is separate from the local start time that doOpen
    * uses to time the package lookup.
    */
   private long mStartTime;
   private long mTaskId;
   private int rType;

   /**
    * Each getter and setter pair below reads or writes one field directly, with no side effects
    * and no bounds checks, so a negative id or an out-of-range type is stored as given.
    */
   public final int getIntensiveType() {
      return this.intensiveType;
   }

   public final void setIntensiveType(int intensiveType) {
      this.intensiveType = intensiveType;
   }

   public final long getMCId() {
      return this.mCId;
   }

   public final void setMCId(long mCId) {
      this.mCId = mCId;
   }

   public final int getMClassroomVersion() {
      return this.mClassroomVersion;
   }

   public final void setMClassroomVersion(int mClassroomVersion) {
      this.mClassroomVersion = mClassroomVersion;
   }

   public final String getMExtra() {
      return this.mExtra;
   }

   public final void setMExtra(String mExtra) {
      this.mExtra = mExtra;
   }

   public final long getMHomeworkId() {
      return this.mHomeworkId;
   }

   public final void setMHomeworkId(long mHomeworkId) {
      this.mHomeworkId = mHomeworkId;
   }

   public final boolean getMIsParent() {
      return this.mIsParent;
   }

   public final void setMIsParent(boolean mIsParent) {
      this.mIsParent = mIsParent;
   }

   public final boolean getMIsPlayback() {
      return this.mIsPlayback;
   }

   public final void setMIsPlayback(boolean mIsPlayback) {
      this.mIsPlayback = mIsPlayback;
   }

   public final boolean getMIsPopupHighLight() {
      return this.mIsPopupHighLight;
   }

   public final void setMIsPopupHighLight(boolean mIsPopupHighLight) {
      this.mIsPopupHighLight = mIsPopupHighLight;
   }

   public final boolean getMIsReview() {
      return this.mIsReview;
   }

   public final void setMIsReview(boolean mIsReview) {
      this.mIsReview = mIsReview;
   }

   public final long getMKId() {
      return this.mKId;
   }

   public final void setMKId(long mKId) {
      this.mKId = mKId;
   }

   public final long getMLessonId() {
      return this.mLessonId;
   }

   public final void setMLessonId(long mLessonId) {
      this.mLessonId = mLessonId;
   }

   public final long getMOrderId() {
      return this.mOrderId;
   }

   public final void setMOrderId(long mOrderId) {
      this.mOrderId = mOrderId;
   }

   public final int getMOrientation() {
      return this.mOrientation;
   }

   public final void setMOrientation(int mOrientation) {
      this.mOrientation = mOrientation;
   }

   public final int getMPrepareStatus() {
      return this.mPrepareStatus;
   }

   public final void setMPrepareStatus(int mPrepareStatus) {
      this.mPrepareStatus = mPrepareStatus;
   }

   public final long getMPreviewId() {
      return this.mPreviewId;
   }

   public final void setMPreviewId(long mPreviewId) {
      this.mPreviewId = mPreviewId;
   }

   public final int getRType() {
      return this.rType;
   }

   public final void setRType(int rType) {
      this.rType = rType;
   }

   public final long getMRewId() {
      return this.mRewId;
   }

   public final void setMRewId(long mRewId) {
      this.mRewId = mRewId;
   }

   public final long getMRoomId() {
      return this.mRoomId;
   }

   public final void setMRoomId(long mRoomId) {
      this.mRoomId = mRoomId;
   }

   public final long getMSecId() {
      return this.mSecId;
   }

   public final void setMSecId(long mSecId) {
      this.mSecId = mSecId;
   }

   public final int getMSource() {
      return this.mSource;
   }

   public final void setMSource(int mSource) {
      this.mSource = mSource;
   }

   public final long getMStartTime() {
      return this.mStartTime;
   }

   public final void setMStartTime(long mStartTime) {
      this.mStartTime = mStartTime;
   }

   public final long getMTaskId() {
      return this.mTaskId;
   }

   public final void setMTaskId(long mTaskId) {
      this.mTaskId = mTaskId;
   }
}

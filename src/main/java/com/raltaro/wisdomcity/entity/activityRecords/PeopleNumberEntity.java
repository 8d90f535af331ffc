package com.raltaro.wisdomcity.entity.activityRecords;

/**
 * One people-count tier of the "dicData" dictionary (type eventType). The form reads none of its
 * columns.
 */
public class PeopleNumberEntity {
}

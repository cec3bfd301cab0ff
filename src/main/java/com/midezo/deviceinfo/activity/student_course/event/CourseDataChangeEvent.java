/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.midezo.deviceinfo.activity.student_course.event;

public class CourseDataChangeEvent {
}

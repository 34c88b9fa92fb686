package cn.bridevex.mentor.student.entitys;

/**
 * Answer of message/internship/number.
 */
public class MessageinternshipNumberEntity {
}

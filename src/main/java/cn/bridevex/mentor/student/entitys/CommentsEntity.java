package cn.bridevex.mentor.student.entitys;

/**
 * Declares no fields, so an instance carries no data from any response.
 */
public class CommentsEntity {
}

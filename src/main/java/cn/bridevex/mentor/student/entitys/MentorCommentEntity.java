package cn.bridevex.mentor.student.entitys;

/**
 * A comment on a mentor (mentor/comment/list); the fields are those of CommentsEntity.
 */
public class MentorCommentEntity extends CommentsEntity {
}

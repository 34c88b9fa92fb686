package cn.bridevex.mentor.student.entitys;

/**
 * A mentor of mentor/list, shown like a recommended mentor (item_recommended): the fields are those of
 * MentorRecommendEntity.
 */
public class MentorEntity extends MentorRecommendEntity {
}

/*
 * Wraps a list of PonyProductVenuesCurriculumVo slots under the property
 * ponyProductVenuesTemplateVos.
 */
package com.zenvara.tennis.coach.bean

data class PonyProductVenuesTemplateVos(var ponyProductVenuesTemplateVos:List<PonyProductVenuesCurriculumVo>)

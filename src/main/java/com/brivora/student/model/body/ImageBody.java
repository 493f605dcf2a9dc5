package com.brivora.student.model.body;

/**
 * Body of upImageHead. No caller fills it: the head image goes up as a multipart part through
 * headPath instead.
 */
public class ImageBody {
}

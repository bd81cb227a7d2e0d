/*
 * Plain holder for one story entry: id, title, description, text, asset file name and writer name.
 * Each field has an unchecked getter and setter, so every field stays null or 0 until it is set.
 */
package com.welroro.srikantofull;

public class Story {
	private int id;
	private String storyName;
	private String poemDetail;
	private String fileName;
	private String writerName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWriterName() {
		return writerName;
	}

	public void setWriterName(String writerName) {
		this.writerName = writerName;
	}

	public String getStoryName() {
		return storyName;
	}

	public void setStoryName(String storyName) {
		this.storyName = storyName;
	}

	private String storyDescription;

	public String getStoryDescription() {
		return storyDescription;
	}

	public void setStoryDescription(String storyDescription) {
		this.storyDescription = storyDescription;
	}

	public String getPoemDetail() {
		return poemDetail;
	}

	public void setPoemDetail(String poemDetail) {
		this.poemDetail = poemDetail;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}

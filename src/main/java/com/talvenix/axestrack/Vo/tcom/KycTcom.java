/*
 * KYC document entry with id, title, image URL, status and comment. ImageUrl, Status and Comment
 * start as empty strings, while Id and Title start null.
 */
package com.talvenix.axestrack.Vo.tcom;

public class KycTcom{


		public String Id;
		public String Title;
		public String ImageUrl="";
		public String Status="";
		public String Comment="";

		/**
		 * Turns a null ImageUrl, as a setter or deserializer may leave it, into "" and stores
		 * that. getStatus and getComment return null unchanged.
		 */
		public String getImageUrl() {
			if (ImageUrl==null)
				ImageUrl="";
			return ImageUrl;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			Title = title;
		}

		public String getId() {
			return Id;
		}

		public void setId(String id) {
			Id = id;
		}

		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			Status = status;
		}

		public String getComment() {
			return Comment;
		}

		public void setComment(String comment) {
			Comment = comment;
		}
}

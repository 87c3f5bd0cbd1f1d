/*
 * Declares a cloneable, serializable record with a source, meta information and a label, whose
 * load returns RecordData or throws CoreException.
 */
package session;

import app.core.base.Element;
import app.core.common.CoreException;
import app.core.common.source.Source;
import app.core.meta.info.MetaInfo;
import app.core.model.ModelItem;
import app.core.model.data.RecordData;

import java.io.Serializable;

public interface Record
  extends ModelItem, Element, Serializable, Cloneable
{

	Source getSource();

	void setSource(Source source);

	MetaInfo getMeta();

	void setMeta(MetaInfo meta);
	
	String getLabel();
	  void setLabel(String label);

	Object clone();
  
	RecordData load() throws CoreException;

	String toString();
}

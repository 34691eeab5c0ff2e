/* The platform layer: the audio link to the scale, the Android file system and app facts. */
%{
#include "platform.h"
%}
%typemap(jni) jobject "jobject"
%typemap(jtype) jobject "Object"
%typemap(jstype) jobject "Object"
%typemap(javain) jobject "$javainput"

%immutable timer;
%immutable ding_1;
%include "platform.h"
